/*
 * Loads a list of games, plus a header image and message, through one request and shows the games
 * in a vertical list. Each row shows the name, type, player count, price, icon, up to three tags,
 * and a claim button whose look follows the item's status. Tapping a row opens that game's detail
 * page. Taps on the claim button go to GameButtonListener, which sends the claim request for that
 * row.
 */
package com.tellerel.core.activities

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.core.R
import com.tellerel.core.http.bean.ShouChongData
import com.tellerel.core.http.bean.ShouChongGame
import com.tellerel.core.utils.GameRouter
import app.shared.core.http.request.ActionDispatcher

class ShouChongActivity : BaseActivity() {

    private var title: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shou_chong)

        loadShouChong()
    }

    fun loadShouChong() {
        ActionDispatcher.GameApi.getShouChongData(ShouChongDataCallback())
    }

    private inner class ShouChongDataCallback : (ShouChongData) -> Unit {
        override fun invoke(data: ShouChongData) {
            val recyclerView = findViewById<RecyclerView>(R.id.gameRecyclerview)
            val layoutManager = LinearLayoutManager(this@ShouChongActivity, LinearLayoutManager.VERTICAL, false)
            recyclerView.layoutManager = layoutManager
            // 使用自定义的 GameAdapter
            val adapter = GameAdapter(R.layout.item_shouchong_activity_rv, data.game_list).apply {
                animationEnable = true
                setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
            }

            recyclerView.adapter = adapter

            Glide.with(this@ShouChongActivity).load(data.img).into(findViewById<ImageView>(R.id.bj_img))
            findViewById<TextView>(R.id.title_content).text = data.msg

            // Child clicks are reported only for btnLingqu, which the adapter registers in its
            // init block.
            adapter.setOnItemChildClickListener(GameButtonListener(data))

            adapter.setOnItemClickListener { _, _, i ->
                GameRouter.startGameDetail(this@ShouChongActivity,data.game_list[i].gid)
            }
        }
    }

    class GameAdapter(val layoutRes: Int, beans: MutableList<ShouChongGame>) :
        BaseQuickAdapter<ShouChongGame, BaseViewHolder>(layoutRes, beans) {

        init {
            // Without this registration, the child click listener set by the activity would never
            // fire for the button.
            addChildClickViewIds(R.id.btnLingqu)
        }

        override fun convert(helper: BaseViewHolder, item: ShouChongGame) {
            // Status 1 sets the "已领取" label with one background, and status 0 sets the "领取" label
            // with another. Any other value leaves the button as it was from its last binding.
            if (item.status==1){
                helper.setText(R.id.btnLingqu,"已领取")
                helper.getView<Button>(R.id.btnLingqu).setBackgroundResource(R.drawable.bg_ovechers_jianbian_gray)
            }else if (item.status==0){
                helper.getView<Button>(R.id.btnLingqu).setBackgroundResource(R.drawable.bg_yello_jianbian)
                helper.setText(R.id.btnLingqu,"领取")
            }

            helper.setText(R.id.gameType, item.type)
                .setText(R.id.ivGameName, item.name)
                .setText(R.id.gameNum, "${item.play_num}人在玩")
            helper.setText(R.id.gamePrice, item.jin)

            // Use Glide to load image from URL
            Glide.with(context)
                .load(item.icon)
                .into(helper.getView<ImageView>(R.id.ivImage))

            val list = item.biaoqian
            // Shows the three tag views, then fills one per entry, in order, and hides the unused
            // ones. For example, two tags fill bq1 and bq2 and hide bq3, and an empty list hides all
            // three. A list longer than three shows all three with the text they last had.
            helper.setGone(R.id.bq1, false).setGone(R.id.bq2, false).setGone(R.id.bq3, false)
            when (list.size) {
                3 -> {
                    helper.getView<TextView>(R.id.bq1).text = list[0]
                    helper.getView<TextView>(R.id.bq2).text = list[1]
                    helper.getView<TextView>(R.id.bq3).text = list[2]
                }
                2 -> {
                    helper.getView<TextView>(R.id.bq1).text = list[0]
                    helper.getView<TextView>(R.id.bq2).text = list[1]
                    helper.getView<TextView>(R.id.bq3).visibility = View.GONE
                }
                1 -> {
                    helper.getView<TextView>(R.id.bq1).text = list[0]
                    helper.getView<TextView>(R.id.bq2).visibility = View.GONE
                    helper.getView<TextView>(R.id.bq3).visibility = View.GONE
                }
                0 -> {
                    helper.getView<TextView>(R.id.bq1).visibility = View.GONE
                    helper.getView<TextView>(R.id.bq2).visibility = View.GONE
                    helper.getView<TextView>(R.id.bq3).visibility = View.GONE
                }
                else -> {
                }
            }
        }
    }

}
