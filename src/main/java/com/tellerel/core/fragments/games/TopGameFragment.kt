/*
 * Loads a flat list of games once and shows it in a vertical RecyclerView. The request starts in
 * onActivityCreated. On success, its callback builds a GameTopAdapter over the returned list and
 * routes a tap by position to that game's detail screen. The callback reads hostActivity, set in
 * onCreateView, and returns early if the fragment's view no longer exists.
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
import com.tellerel.core.http.bean.GameTopData
import com.tellerel.core.utils.GameRouter
import com.tellerel.core.utils.MyRecyclerView.XLinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class TopGameFragment : BaseGameFragment() {
    /**
     * Set in onCreateView, before onActivityCreated starts the request, so the callback can build
     * its layout manager from it.
     */
    lateinit var hostActivity: Activity
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        hostActivity = requireActivity()
        return inflater.inflate(R.layout.fragment_top_game, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadTopGames()

        requireView().findViewById<SmartRefreshLayout>(R.id.roots).setEnableRefresh(false)
    }


    fun loadTopGames() {
        GameApi.getTopGames {
            // Any code other than 1 skips binding and shows the server's message as a toast.
            if (code == 1) {
                val llm = XLinearLayoutManager(hostActivity)
                llm.orientation = RecyclerView.VERTICAL
                // A response arriving after the view is destroyed finds view null and returns
                // without binding.
                val gameRv = view?.findViewById<RecyclerView>(R.id.topGameRv) ?: return@getTopGames
                gameRv.layoutManager = llm
                val gameTopAdapter = GameTopAdapter(R.layout.item_game_top, data)
                gameRv.adapter = gameTopAdapter
                // A tap is routed by position into data, the list the adapter was built from, so
                // each index opens the matching game.
                gameTopAdapter.setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        GameRouter.startGameDetail(
                                this@TopGameFragment,
                                data[position].id
                        )
                    }

                })
            } else {
                GameRouter.toast(message)
            }

        }
    }

    class GameTopAdapter(val layoutResId: Int, beans: ArrayList<GameTopData>) :
            BaseQuickAdapter<GameTopData, BaseViewHolder>(
                    layoutResId,
                    beans
            ) {

        /**
         * Each row loads two images, the game icon and title_icon, and joins point and type into
         * desc; for example, "9" and "Puzzle" give "9分  Puzzle".
         */
        override fun convert(helper: BaseViewHolder, item: GameTopData) {
            helper.setText(R.id.game_name, item.name)
                    .setText(R.id.desc, item.point + "分  " + item.type)
            Glide.with(context).load(item.icon)
                    .into(helper.getView<ImageView>(R.id.icon_img))
            Glide.with(context).load(item.title_icon)
                    .into(helper.getView<ImageView>(R.id.title_icon))
            val size = item.biaoqian.size
            // A tag view shows only while the game has a tag for it, so a recycled holder keeps
            // no tag of the item it showed before; past three tags the first three are shown.
            helper.setGone(R.id.bq1, size < 1).setGone(R.id.bq2, size < 2).setGone(R.id.bq3, size < 3)
            // A game with no tags matches no branch, and all three views are already hidden by
            // setGone above. Five tags give minOf(5, 3) = 3, which fills bq1 to bq3 with the first
            // three.
            when (minOf(size, 3)) {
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
            }
        }
    }


    /**
     * Only delegates to the base class; a late response then sees a null view and returns early in
     * loadTopGames.
     */
    override fun onDestroyView() {
        super.onDestroyView()

    }
}
