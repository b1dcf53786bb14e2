/*
 * Shows a page of privilege gift packs fetched from the server and lets the user claim or copy
 * them. onCreate sets the layout and calls loadTeQuan, which, when the response has code 1 and
 * non-null data, fills the header image and message and installs TeQuanAdapter over lb_list. It
 * then wires two handlers. Tapping a row's button claims an unclaimed pack through GiftHelper or
 * copies a claimed pack's card number to the clipboard. Tapping the row itself opens that game's
 * detail page. Any other response code leaves the screen unfilled.
 */
package com.tellerel.core.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.core.R
import com.tellerel.core.http.bean.Lb
import com.tellerel.core.utils.GameRouter
import app.shared.core.http.request.ActionDispatcher.GameApi
import game.client.base.ui.GiftHelper

/**
 * 特权礼包
 */
class TeQuanActivity : BaseActivity() {
    private var cachedText: String? = null

    fun loadTeQuan() {
        GameApi.getTeQuan {
            // Only code 1 is handled; any other code, or a null data, returns without touching the
            // list or header.
            when (code) {
                1 -> {
                    val data = this.data ?: return@getTeQuan
                    findViewById<RecyclerView>(R.id.game_recyclerview).apply {
                        layoutManager = LinearLayoutManager(this@TeQuanActivity, RecyclerView.VERTICAL, false)
                    }
                    // lb_list is both the adapter's data and the list the click handlers index by
                    // position, so GiftHelper receives the same list the rows show.
                    val adapter = TeQuanAdapter(R.layout.item_tequan_activity_rv, data.lb_list)
                    findViewById<RecyclerView>(R.id.game_recyclerview).adapter = adapter
                    adapter.animationEnable = true
                    adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
                    Glide.with(this@TeQuanActivity).load(data.img)
                            .into(findViewById<ImageView>(R.id.bj_img))
                    findViewById<TextView>(R.id.title_content).text = data.msg
                    // Status 1 claims through GiftHelper, which gets the activity twice plus the
                    // whole list and the position; status 2 copies card_no under the label "data"
                    // and shows a toast; any other status ignores the tap.
                    adapter.setOnItemChildClickListener { _, v, position ->
                        when (v.id) {
                            R.id.btnLingqu -> {
                                if (data.lb_list[position].status == 1) {//未领取礼包
                                    //领取
                                    GiftHelper.receive(this@TeQuanActivity, this@TeQuanActivity, data.lb_list, position)
                                } else if (data.lb_list[position].status == 2) {
                                    //已领取
                                    val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                    // 将文本内容放到系统剪贴板里。
                                    cm.setPrimaryClip(ClipData.newPlainText("data", data.lb_list[position].card_no))
                                    GameRouter.toast("礼包码已复制,请进入游戏使用")
                                }
                            }
                        }
                    }
                    // Taps anywhere else on the row open the detail page of the game given by the
                    // pack's gid.
                    adapter.setOnItemClickListener { _, _, position ->
                        GameRouter.openGameDetail(this@TeQuanActivity, data.lb_list[position].gid)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_te_quan)
        loadTeQuan()
    }

    /**
     * Nested rather than inner, so it holds no reference to the activity and loads images through
     * the adapter's own context.
     */
    class TeQuanAdapter(layoutId: Int, beans: MutableList<Lb>) : BaseQuickAdapter<Lb, BaseViewHolder>(layoutId, beans) {

        val layoutId = layoutId

        init {
            addChildClickViewIds(R.id.btnLingqu)
        }

        override fun convert(helper: BaseViewHolder, item: Lb) {
            // The button's label and background follow status: 1 gets the yellow claim style, 2
            // the copy style.
            if (item.status == 1) {
                helper.setText(R.id.btnLingqu, "领取")
                helper.getView<Button>(R.id.btnLingqu).setBackgroundResource(R.drawable.bg_yello_jianbian)
            } else if (item.status == 2) {
                helper.getView<Button>(R.id.btnLingqu).setBackgroundResource(R.drawable.bg_ovechers_jianbian)
                helper.setText(R.id.btnLingqu, "复制")
            }
            helper.setText(R.id.try_content, item.meth)
            helper.setText(R.id.topName, item.cardname)
                    .setText(R.id.ivGameName, item.name)
            // Each row's game icon is loaded asynchronously by Glide into ivImage.
            Glide.with(context).load(item.icon)
                    .into(helper.getView<ImageView>(R.id.ivImage))
            helper.setText(R.id.gameMsg, item.content)
            // Rows are recycled, so all three tag views are first made visible and then hidden
            // again by tag count; for example two tags fill bq1 and bq2 and hide bq3.
            helper.setGone(R.id.bq1, false).setGone(R.id.bq2, false).setGone(R.id.bq3, false)
            when (item.biaoqian.size) {
                0 -> {
                    helper.getView<TextView>(R.id.bq1).visibility = View.GONE
                    helper.getView<TextView>(R.id.bq2).visibility = View.GONE
                    helper.getView<TextView>(R.id.bq3).visibility = View.GONE
                }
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
}
