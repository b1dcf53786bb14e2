/*
 * Loads a list of game groups once and shows it as a two-level list. The request goes out from
 * onActivityCreated, and its callback binds a vertical RecyclerView with one GameTodayAdapter row
 * per group. Each of those rows builds its own GameTodayContentAdapter over the group's games, and
 * a tap there opens the game's detail by id. The callback needs both hostActivity, set in
 * onCreateView, and a live view; if the view is gone it binds nothing.
 */
package com.tellerel.core.fragments.games

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.shared.core.http.request.ActionDispatcher.GameApi
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.core.R
import com.tellerel.core.fragments.BaseGameFragment
import com.tellerel.core.http.bean.GameToday
import com.tellerel.core.http.bean.GameTodayList
import com.tellerel.core.utils.GameRouter
import com.tellerel.core.utils.MyRecyclerView.XLinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class TodayGameFragment : BaseGameFragment() {
    /**
     * Assigned in onCreateView and read by the network callback to build its layout manager. That
     * callback only exists after loadTodayGames runs from onActivityCreated, which comes later, so
     * the field is set by then.
     */
    lateinit var hostActivity: Activity
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        hostActivity = requireActivity()
        return inflater.inflate(R.layout.fragment_today_game, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The request is sent before refresh is turned off. With refresh disabled, nothing else
        // here calls loadTodayGames, so the list is fetched once each time onActivityCreated runs.
        loadTodayGames()

        requireView().findViewById<SmartRefreshLayout>(R.id.roots).setEnableRefresh(false)
    }


    fun loadTodayGames() {
        GameApi.getTodayGames {
            // Only code 1 binds the list; any other code shows the server's message as a toast and
            // binds nothing.
            if (code == 1) {
                val llm = XLinearLayoutManager(hostActivity)
                llm.orientation = RecyclerView.VERTICAL
                // If the view was destroyed before the response arrived, view is null and the
                // callback returns without touching any widget.
                val gameRv = view?.findViewById<RecyclerView>(R.id.topGameRv) ?: return@getTodayGames
                gameRv.layoutManager = llm
                val gameTodayAdapter = GameTodayAdapter(R.layout.item_game_today, data)
                gameRv.adapter = gameTodayAdapter

            } else {
                GameRouter.toast(message)
            }

        }
    }

    class GameTodayAdapter(val layoutResId: Int, beans: ArrayList<GameToday>) :
            BaseQuickAdapter<GameToday, BaseViewHolder>(
                    layoutResId,
                    beans
            ) {


        /**
         * Runs on every bind, so a recycled row always gets a new layout manager and a new inner
         * adapter for the current group. For example, a group whose list holds four games shows
         * four inner rows under its title.
         */
        override fun convert(helper: BaseViewHolder, item: GameToday) {
            helper.setText(R.id.shoufaTime, item.title)
            val llm = XLinearLayoutManager(context)
            llm.orientation = RecyclerView.VERTICAL
            helper.getView<RecyclerView>(R.id.gameContentRv).layoutManager = llm
            val gameTodayContentAdapter =
                    GameTodayContentAdapter(R.layout.item_game_today_content, item.list)
            helper.getView<RecyclerView>(R.id.gameContentRv).adapter = gameTodayContentAdapter
            // The click reads item.list, the list this row's inner adapter was built with, so
            // positions line up with the games shown.
            gameTodayContentAdapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    GameRouter.openGameDetail(
                            context,
                            item.list[position].id
                    )
                }

            })
        }
    }

    class GameTodayContentAdapter(val layoutResId: Int, beans: ArrayList<GameTodayList>) :
            BaseQuickAdapter<GameTodayList, BaseViewHolder>(
                    layoutResId,
                    beans
            ) {
        /**
         * Binds one game inside a group. The desc text joins point and type around a fixed
         * separator, so point "8.5" and type "RPG" give "8.5分  RPG".
         */
        override fun convert(helper: BaseViewHolder, item: GameTodayList) {
            helper.setText(R.id.game_name, item.name)
                    .setText(R.id.desc, item.point + "分  " + item.type)
            Glide.with(context).load(item.icon)
                    .into(helper.getView<ImageView>(R.id.icon_img))
            helper.setText(R.id.game_time, item.shangjia)
            // A tag view shows only while the game has a tag for it, so a recycled holder keeps
            // no tag of the game it showed before; a null tag list hides all three.
            val size = item.biaoqian?.size ?: 0
            // For example, with two tags bq1 and bq2 stay visible and bq3 is hidden; the when
            // below then fills in only the visible ones.
            helper.setGone(R.id.bq1, size < 1).setGone(R.id.bq2, size < 2).setGone(R.id.bq3, size < 3)
            if (item.biaoqian != null)
                // Past three tags the first three are shown.
                when (minOf(item.biaoqian.size, 3)) {
                    1 -> {
                        helper.getView<TextView>(R.id.bq1).text = item.biaoqian[0]
                        helper.getView<TextView>(R.id.bq2).visibility = View.GONE
                        helper.getView<TextView>(R.id.bq3).visibility = View.GONE
                    }
                    2 -> {
                        helper.getView<TextView>(R.id.bq1).text = item.biaoqian[0]
                        helper.getView<TextView>(R.id.bq2).text = item.biaoqian[1]
                        helper.getView<TextView>(R.id.bq3).visibility = View.GONE
                    }
                    3 -> {
                        helper.getView<TextView>(R.id.bq1).text = item.biaoqian[0]
                        helper.getView<TextView>(R.id.bq2).text = item.biaoqian[1]
                        helper.getView<TextView>(R.id.bq3).text = item.biaoqian[2]
                    }
                    0 -> helper.getView<TextView>(R.id.bq1).visibility = View.GONE
                }
        }

    }


    /**
     * Only delegates to the base class. A response that arrives after this point finds view null
     * and returns early in loadTodayGames.
     */
    override fun onDestroyView() {
        super.onDestroyView()

    }
}
