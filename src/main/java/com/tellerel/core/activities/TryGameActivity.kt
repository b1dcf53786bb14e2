/*
 * Fetches the try-game task list, binds it to the screen and lets the user claim a task or its
 * reward from each row. onCreate inflates the data-bound layout, then loadTryGames requests the
 * list. Its callback sets the response bean on the binding, builds the row adapter over bean.data
 * and renders msg as HTML. TryGameAdapter turns each row's status into the getTry button's label,
 * background and clickability. TryGameClickListener sends the claim request and moves that row's
 * status forward in the same list the adapter shows.
 */
package com.tellerel.core.activities

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.shared.core.http.request.ActionDispatcher.GameApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.core.R
import com.core.binding.ActivityTryGameBinding
import com.core.binding.ItemTryGameBinding
import com.gushenge.atools.util.StatusBarUtils
import com.tellerel.core.http.bean.TryGameBean
import com.tellerel.core.http.bean.TryGameData
import com.tellerel.core.uis.QQStepView
import com.tellerel.core.utils.MyRecyclerView.XLinearLayoutManager
import org.jetbrains.anko.textColorResource

class TryGameActivity : Activity() {

    /**
     * Assigned in onCreate before loadTryGames runs, since the list callback writes to it.
     */
    private lateinit var binding: ActivityTryGameBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_try_game)
        StatusBarUtils.setStatusBarLightMode(this, false)

        loadTryGames()
    }

    /**
     * Built over the same list as bean.data, so a status changed by the click listener is what
     * convert reads when that row is bound again.
     */
    private class TryGameAdapter(layoutResId: Int, data: MutableList<TryGameData>) :
        BaseQuickAdapter<TryGameData, BaseDataBindingHolder<ItemTryGameBinding>>(layoutResId, data) {

        init {
            // Registers getTry so its taps reach the OnItemChildClickListener set in loadTryGames,
            // together with the row position.
            addChildClickViewIds(R.id.getTry)
        }

        override fun convert(helper: BaseDataBindingHolder<ItemTryGameBinding>, item: TryGameData) {
            //绑定数据
            helper.dataBinding?.setData(item)
            // Example: start_time a and end_time b give 有效期：a-b, while tiaojian sets the level in
            // the target text.
            helper.setText(R.id.gameDate, "有效期：${item.start_time}-${item.end_time}")
                    .setText(R.id.jiangli, "奖励：${item.jiangli}")
                    .setText(R.id.gameGrade, "试玩游戏到${item.tiaojian}级")
            // The step view gets num as its maximum and ok as its current step.
            helper.getView<QQStepView>(R.id.proView).setmStepMax(item.num)
            helper.getView<QQStepView>(R.id.proView).setmCurrentStep(item.ok)
            /*0,未领取任务。1，已领任务，进行中。2，游戏等级满足条件，可领取奖励。3，游戏等级满足条件，已完成。4，游戏等级满足条件，已领取奖励。*/
            when (item.status.toString()) {
                "0" -> {
                    // Every branch sets the background, clickability, text and colour, so a
                    // recycled row keeps nothing from the item it showed before. Only statuses 0
                    // and 2 get the gradient background and stay clickable.
                    helper.getView<TextView>(R.id.getTry).setBackgroundResource(R.drawable.bg_ovechers_jianbian)
                    helper.getView<TextView>(R.id.getTry).isClickable = true
                    helper.setText(R.id.getTry, "领任务")
                    helper.getView<TextView>(R.id.getTry).textColorResource = R.color.white
                }
                "1" -> {
                    helper.getView<TextView>(R.id.getTry).setBackgroundResource(R.drawable.bg_ovechers_jianbian_gray)
                    helper.getView<TextView>(R.id.getTry).isClickable = false
                    helper.setText(R.id.getTry, "进行中")
                    helper.getView<TextView>(R.id.getTry).textColorResource = R.color.white
                }
                "2" -> {
                    helper.getView<TextView>(R.id.getTry).setBackgroundResource(R.drawable.bg_ovechers_jianbian)
                    helper.getView<TextView>(R.id.getTry).isClickable = true
                    helper.setText(R.id.getTry, "领奖励")
                    helper.getView<TextView>(R.id.getTry).textColorResource = R.color.white
                }
                "3" -> {
                    helper.getView<TextView>(R.id.getTry).setBackgroundResource(R.drawable.bg_ovechers_jianbian_gray)
                    helper.getView<TextView>(R.id.getTry).isClickable = false
                    helper.setText(R.id.getTry, "已完成")
                    helper.getView<TextView>(R.id.getTry).textColorResource = R.color.white
                }
                else -> {
                    // status is compared as text, so 4 or any value not listed above lands here
                    // and shows 已领完.
                    helper.getView<TextView>(R.id.getTry).setBackgroundResource(R.drawable.bg_ovechers_jianbian_gray)
                    helper.getView<TextView>(R.id.getTry).isClickable = false
                    helper.setText(R.id.getTry, "已领完")
                    helper.getView<TextView>(R.id.getTry).textColorResource = R.color.white
                }
            }
        }

    }

    /**
     * Keeps the whole response bean rather than one row, so it can read and update any row's
     * status by position.
     */
    private class TryGameClickListener(
        private val bean: TryGameBean
    ) : OnItemChildClickListener {
        /**
         * position indexes bean.data, the same list passed to the adapter, so row positions match.
         * Only status 0 and 2 send a request; other statuses do nothing.
         */
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
            when (v.id) {
                R.id.getTry -> {
                    if (bean.data[position].status == 0) {
                        GameApi.receiveTryTask(bean.data[position].id) {
                            // v is the getTry view itself, so findViewById on it returns v.
                            v.findViewById<TextView>(R.id.getTry).setBackgroundResource(R.drawable.bg_ovechers_jianbian_gray)
                            v.findViewById<TextView>(R.id.getTry).textColorResource = R.color.white
                            // The row's status moves on with the button's look, so a second tap
                            // sends nothing.
                            v.findViewById<TextView>(R.id.getTry).text = "进行中"
                            // Example: a row at status 0 is tapped, the task request succeeds and
                            // status becomes 1, which convert also draws as grey and 进行中.
                            bean.data[position].status = 1
                        }
                    } else if (bean.data[position].status == 2) {
                        GameApi.receiveTryReward(bean.data[position].id) {
                            v.findViewById<TextView>(R.id.getTry).setBackgroundResource(R.drawable.bg_ovechers_jianbian_gray)
                            v.findViewById<TextView>(R.id.getTry).textColorResource = R.color.white
                            v.findViewById<TextView>(R.id.getTry).text = "已完成"
                            // After the reward is claimed the row is set to 3, the same look
                            // convert gives status 3.
                            bean.data[position].status = 3
                        }
                    }
                }
            }
        }

    }




    private fun loadTryGames() {

        GameApi.tryGameList {
            // this is the response bean, which carries data for the rows and msg for the steps
            // text.
            binding.setBean(this)//一些必要数据

            //设置list数据
            val layoutManager1 = XLinearLayoutManager(this@TryGameActivity)
            layoutManager1.orientation = LinearLayoutManager.VERTICAL
            binding.taskRv?.layoutManager = layoutManager1
            val adapter = TryGameAdapter(R.layout.item_try_game, data)
            binding.taskRv.adapter = adapter
            // msg holds HTML markup, rendered into buzhou.
            binding.buzhou.text = Html.fromHtml(msg)

            // Attached after the adapter is set, and given the same bean, so positions from the
            // adapter index the same data list.
            adapter.setOnItemChildClickListener(TryGameClickListener(this))
        }
    }

}
