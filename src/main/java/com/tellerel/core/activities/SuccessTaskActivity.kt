/*
 * Shows a list of point-earning tasks and lets the user act on each one. onCreate sets the
 * data-bound layout, turns off the light status bar, requests the task list and wires the back
 * button. When the list arrives, loadTasks binds it, installs TaskAdapter over the response's
 * data_list and handles taps on each row's action button. Unfinished tasks open a sign-in screen
 * or show a reminder, and claimable ones send a signed claim request. TaskAdapter only renders
 * rows, while the tap handling reads the same data_list by position.
 */
package com.tellerel.core.activities

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.core.R
import com.core.binding.ItemDataBindingBase
import com.core.binding.NewsTaskBinding
import com.gushenge.atools.util.StatusBarUtils
import com.gushenge.atools.util.time.TimeUtils
import com.gushenge.core.data.UserManager
import com.tellerel.core.activities.v3.SignActivity
import com.tellerel.core.http.bean.NewsTaskData
import com.tellerel.core.utils.GameRouter
import com.tellerel.core.utils.MyRecyclerView.XLinearLayoutManager
import app.shared.core.http.request.ActionDispatcher.GameApi
import game.client.base.ui.TaskRemind
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColorResource

/**
 * 新手任务
 */
class SuccessTaskActivity : Activity() {

    /**
     * Assigned in onCreate before loadTasks runs; because it is lateinit, touching it earlier
     * throws.
     */
    private lateinit var binding: NewsTaskBinding

    /**
     * 任务列表
     */
    private fun loadTasks() {
        // Everything below runs inside the callback with the response object as receiver, so
        // setTask(this) and data_list refer to that response, not to the activity.
        GameApi.getTaskList {
            binding.setTask(this)
            val layoutManager = XLinearLayoutManager(this@SuccessTaskActivity)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            binding.taskRv?.layoutManager = layoutManager
            val adapter = TaskAdapter(R.layout.item_new_task, data_list)
            binding.taskRv.adapter = adapter
            // Fires only for the view ids registered in TaskAdapter's init, and position indexes
            // straight into data_list, so rows and list must stay in step.
            adapter.setOnItemChildClickListener { _, v, position ->
                if (v.id == R.id.textView7) {
                    // Status 0 means the task is not done yet: the type decides whether to open
                    // SignActivity or show the task's remind text, and any other type ignores the
                    // tap.
                    if (data_list[position].status == 0) {
                        when (data_list[position].type) {
                            211 -> {
                                startActivity<SignActivity>()
                            }
                            214 -> {
                                TaskRemind.show(this@SuccessTaskActivity, data_list[position].remind)
                            }
                            213 -> {
                                TaskRemind.show(this@SuccessTaskActivity, data_list[position].remind)
                            }
                        }
                    } else if (data_list[position].status == 1) {
                        // Status 1 is claimable; the request carries an MD5 built from uid,
                        // timestamp, point and a fixed suffix concatenated in that order, so the
                        // same timestamp must go into both the hash and the call.
                        var timeStamp = TimeUtils.getTimestamp()
                        val sign = GameRouter.md5("${UserManager.getUid()}$timeStamp${data_list[position].point}SIGN_SALT")
                        // On success only the tapped button is restyled to the claimed background
                        // and label and made unclickable; the list is not reloaded.
                        GameApi.receiveTaskPoint(data_list[position].type, data_list[position].point, sign, timeStamp) {
                            v.findViewById<TextView>(R.id.textView7).apply {
                                setBackgroundResource(R.drawable.goget)
                                text = "已领取"
                                isClickable = false
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_success_task)
        StatusBarUtils.setStatusBarLightMode(this, false)
        loadTasks()
        findViewById<RelativeLayout>(R.id.back_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    /**
     * Inner, so it can be built inside the callback; it maps each NewsTaskData's status to the
     * action button's label and background, using one data-bound layout per row.
     */
    private inner class TaskAdapter(layoutId: Int, beans: MutableList<NewsTaskData>) : BaseQuickAdapter<NewsTaskData, BaseDataBindingHolder<ItemDataBindingBase>>(layoutId, beans) {
        init {
            addChildClickViewIds(R.id.textView7)
        }

        override fun convert(holder: BaseDataBindingHolder<ItemDataBindingBase>, item: NewsTaskData) {
            val binding: ItemDataBindingBase? = holder.dataBinding
            binding?.setData(item)
            // For example point 10, count 1 and num 3 render as "+10积分" and "(1/3)".
            holder.setText(R.id.textView3, "+${item.point}积分").setText(R.id.textView4, "(${item.count}/${item.num})")
            // Status 0 shows the server-provided href text, 1 shows the claim label, and 2 shows
            // the claimed label with clicks turned off.
            when (item.status) {
                0 -> {
                    holder.setText(R.id.textView7, item.href)
                    holder.getView<TextView>(R.id.textView7).textColorResource = R.color.white
                    holder.getView<TextView>(R.id.textView7).setBackgroundResource(R.drawable.godata)
                }
                1 -> {
                    holder.setText(R.id.textView7, "领取")
                    holder.getView<TextView>(R.id.textView7).textColorResource = R.color.white
                    holder.getView<TextView>(R.id.textView7).setBackgroundResource(R.drawable.godata)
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
