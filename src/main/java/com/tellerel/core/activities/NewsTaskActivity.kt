/*
 * Shows a list of new-user tasks and lets the user claim each task's points. On create it binds
 * the layout and calls loadTasks, which asks ActionDispatcher for the task data. The callback
 * binds the result to the layout and fills a RecyclerView through TaskAdapter. Each row's action
 * button either opens the page that completes the task or sends a signed reward claim. A
 * successful claim updates both the button and the shared data_list entry, so the row keeps its
 * claimed look when it is rebound.
 */
package com.tellerel.core.activities

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.core.R
import com.core.binding.ActivityNewTaskBinding
import com.core.binding.ItemDataBindingBase
import com.gushenge.atools.util.StatusBarUtils
import com.gushenge.atools.util.time.TimeUtils
import com.gushenge.core.data.UserManager
import com.tellerel.core.http.bean.NewsTaskData
import com.tellerel.core.utils.GameRouter
import com.tellerel.core.utils.MyRecyclerView.XLinearLayoutManager
import app.shared.core.http.request.ActionDispatcher
import lib.common.core.utils.ToastUtils
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColorResource

class NewsTaskActivity : Activity() {

    private lateinit var binding: ActivityNewTaskBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be set before loadTasks runs, because the task callback writes into it
        // through the lateinit field.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_task)

        StatusBarUtils.setStatusBarLightMode(this,false)

        loadTasks()
        findViewById<RelativeLayout>(R.id.back_btn).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    private fun loadTasks() {
        // Inside this callback, this is the response's receiver. It is bound as the layout's data,
        // and its data_list backs the adapter, so later status changes reach the rows.
        ActionDispatcher.getNewsTask {

            binding.setData(this)

            val linearLayoutManager = XLinearLayoutManager(this@NewsTaskActivity)
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            binding.taskRv?.layoutManager = linearLayoutManager
            // The adapter holds the same data_list that the click handler reads and changes by
            // position.
            val adapter = TaskAdapter(R.layout.item_new_task, data_list)
            binding.taskRv.adapter = adapter


            adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
                // Status 0: open the page that completes the task; status 1: claim the reward
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    when(view.id) {
                        R.id.textView7 -> {
                            if (data_list[position].status == 0) {
                                // For a status-0 task, the type chooses the screen. Types 201 and
                                // 202 both open UserDataActivity. Any type other than 201 to 205
                                // does nothing.
                                when(data_list[position].type) {
                                    201 -> {
                                        this@NewsTaskActivity.startActivity<UserDataActivity>()
                                    }
                                    202 -> {
                                        this@NewsTaskActivity.startActivity<UserDataActivity>()
                                    }
                                    203 -> {
                                        this@NewsTaskActivity.startActivity<BindPhoneActivity>()
                                    }
                                    204 -> {
                                        this@NewsTaskActivity.startActivity<VerifiedActivity>()
                                    }
                                    205 -> {
                                        // Type 205 has no screen to open, so it only shows a hint
                                        // telling the user to play a game.
                                        ToastUtils.show(this@NewsTaskActivity,"畅玩任何一款游戏均可领金币哦")
                                    }
                                }
                            } else if (data_list[position].status == 1) {
                                // The same ctime goes into both the sign and the request. For
                                // example, uid 7, ctime 100 and point 5 give the hash input
                                // "71005" followed by the salt.
                                val ctime = TimeUtils.getTimestamp()
                                // Request sign built from user, timestamp and reward points
                                ActionDispatcher.getNewsTaskReward(data_list[position].type,data_list[position].point.toString(), GameRouter.md5(UserManager.getUid() + ctime + data_list[position].point + "YOUR_SIGN_SALT"),ctime) {
                                    // The clicked view is styled directly rather than through a
                                    // rebind, so the change shows at once.
                                    val button = view.findViewById<TextView>(R.id.textView7)
                                    button.setBackgroundResource(R.drawable.goget)
                                    button.setText("已领取")
                                    button.isClickable = false
                                    // Setting status 2 makes convert draw the row as claimed and
                                    // not clickable when it is rebound. Without it, the claim
                                    // button would come back after scrolling.
                                    data_list[position].status = 2
                                }
                            }
                        }
                    }
                }
            })

        }
    }

    /**
     * Binds each NewsTaskData to its row and styles the action button from the task's status.
     */
    private class TaskAdapter(layoutResId: Int, beans: MutableList<NewsTaskData>) : BaseQuickAdapter<NewsTaskData, BaseDataBindingHolder<ItemDataBindingBase>>(
            layoutResId,
            beans
    ) {
        init {
            // The child-click listener set in loadTasks fires only for views registered here.
            addChildClickViewIds(R.id.textView7)
        }


        override fun convert(holder: BaseDataBindingHolder<ItemDataBindingBase>, item: NewsTaskData) {
            holder.dataBinding?.setData(item)
            holder.setText(R.id.textView3, "+${item.point}积分")
            // Status 0 shows the task's href with ">" and stays clickable. Status 1 shows the
            // claim label in white on the goget background. Status 2 shows the claimed label and
            // turns clicks off. Any other status leaves the button unchanged.
            when (item.status) {
                0 -> {
                    holder.setText(R.id.textView7 , "${item.href}>")
                    holder.getView<TextView>(R.id.textView7).isClickable = true
                }
                1 -> {
                    holder.setText(R.id.textView7, "领取")
                    holder.getView<TextView>(R.id.textView7).isClickable = true
                    holder.getView<TextView>(R.id.textView7).textColorResource = R.color.white
                    holder.getView<TextView>(R.id.textView7).setBackgroundResource(R.drawable.goget)
                }
                2 -> {
                    holder.setText(R.id.textView7, "已领取")
                    holder.getView<TextView>(R.id.textView7).setBackgroundResource(R.drawable.goget)
                    holder.getView<TextView>(R.id.textView7).isClickable = false
                    holder.getView<TextView>(R.id.textView7).textColorResource = R.color.white
                }
            }
        }
    }
}
