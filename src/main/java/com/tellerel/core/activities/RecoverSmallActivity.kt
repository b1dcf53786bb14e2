/*
 * Lists the user's sub-accounts that can be recovered and trades a chosen one for platform coins.
 * onCreate adds a draggable floating button through the WindowManager, loads the list, wires
 * pull-to-refresh to reload it, and shows the recovery rules at once. Each loaded list gets a
 * fresh adapter whose recover button opens a dialog that asks twice before it calls recoverSmall;
 * success reloads the list. recoverList and dialog hold the current rows and dialog for the click
 * handlers, and onDestroy removes the floating view that setupViews added.
 */
package com.tellerel.core.activities

import android.app.AlertDialog
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.core.R
import com.tellerel.core.http.bean.RecoverSmallListItem
import com.tellerel.core.utils.ActivityUtils
import com.tellerel.core.utils.GameRouter
import kotlinx.android.synthetic.main.activity_recover_small.*
import app.shared.core.http.request.ActionDispatcher
import shared.ui.ContentDialog

class RecoverSmallActivity : BaseActivity() {

    /**
     * Replaced with a new instance on each successful non-empty load.
     */
    lateinit var recoverAdapter:RecoverAdapter

    /**
     * Rows from the latest load; the dialog reads coin, id and pay from it by adapter position.
     */
    var recoverList:ArrayList<RecoverSmallListItem>?=null

    /**
     * Set when the dialog is shown; the dialog's buttons dismiss it through this field.
     */
    var dialog: AlertDialog?=null

    /**
     * Must stay the same instance that was added to the window, because onDestroy removes it.
     */
    lateinit var floatRecoverView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recover_small)
        setupViews()
        loadRecoverList()

        //下拉刷新
        root_list.setOnRefreshListener {
            loadRecoverList()
        }

        // The rules come from the server on every launch and appear in a dialog without any user
        // action.
        ActionDispatcher.GameApi.getRecoverRule {
            ContentDialog.show(this@RecoverSmallActivity, content) {
            }
        }

    }

    // 加载回收列表
    fun loadRecoverList() {
        ActionDispatcher.GameApi.getRecoverSmallList {
            // A code other than 1 hides the list and toasts the server message, leaving no_data as
            // it was.
            if (code == 1) {
                recoverList=data

                // An empty list hides the RecyclerView and shows the no_data view instead.
                if (recoverList!!.size>0){
                    recover_recycler.visibility=View.VISIBLE
                    no_data.visibility=View.GONE

                    recover_recycler.layoutManager = LinearLayoutManager(this@RecoverSmallActivity)
                    recoverAdapter = RecoverAdapter(R.layout.recover_small_recyclerview, data)
                    recover_recycler.adapter = recoverAdapter

                    recoverAdapter.setOnItemChildClickListener(
                        object : OnItemChildClickListener {
                            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                                when(view.id){
                                    //回收小号按钮
                                    R.id.small_huishou -> {
                                        val dialogBuilder= AlertDialog.Builder(this@RecoverSmallActivity,R.style.kyzhLoadingDialog)
                                        val customView= LayoutInflater.from(this@RecoverSmallActivity).inflate(R.layout.bjkyzh_logout_admin_dialog,null)
                                        dialogBuilder.setView(customView)
                                        val reText:TextView=customView.findViewById(R.id.et_userName)
                                        val reBtn:Button=customView.findViewById(R.id.btn_bc)
                                        val againRe:Button=customView.findViewById(R.id.btn_bc_again)
                                        val reCancel:Button=customView.findViewById(R.id.btn_qx)
                                        // The prompt names the coins this row is worth, e.g. a
                                        // coin of 50 reads as 50 platform coins.
                                        reText.text="确定回收该小号，您将获得${recoverList!![position].coin}平台币"
                                        //设置按钮点击事件
                                        reBtn.setOnClickListener {
                                            againRe.visibility=View.VISIBLE
                                            reBtn.visibility=View.GONE
                                        }
                                        //二次回收按钮点击
                                        againRe.setOnClickListener {
                                            // id and pay from the tapped row go to the server; on
                                            // success the user sees a toast and the list reloads.
                                            ActionDispatcher.GameApi.recoverSmall(recoverList!![position].id,recoverList!![position].pay) {
                                                GameRouter.toast("回收成功,平台币已发放!请查收!")
                                                loadRecoverList()
                                            }
                                            // The dialog closes right after the request is sent,
                                            // without waiting for the result.
                                            dialog!!.dismiss()
                                        }
                                        //关闭按钮点击
                                        reCancel.setOnClickListener {
                                            dialog!!.dismiss()
                                        }

                                        // The listeners above read dialog only when clicked, and
                                        // by then this assignment has run.
                                        dialog=dialogBuilder.show()


                                    }

                                }

                            }
                        }
                    )

                }else{
                    recover_recycler.visibility=View.GONE
                    no_data.visibility=View.VISIBLE
                }


            } else {
                recover_recycler.visibility=View.GONE
                GameRouter.toast(message)
            }
        }
        // This runs as soon as the request is sent, not when the callback arrives.
        root_list.isRefreshing=false
    }

    private fun setupViews() {

        recover_notes.setOnClickListener {
            ActivityUtils.startActivity(this,RecoverNotesActivity::class.java)
        }

        //小号回收的浮窗
        val params=WindowManager.LayoutParams()
        params.width= WindowManager.LayoutParams.WRAP_CONTENT
        params.height= WindowManager.LayoutParams.WRAP_CONTENT
        // With these flags the floating view takes no key focus, and touches outside it still
        // reach the activity below.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        params.format = PixelFormat.RGBA_8888
        //设置悬浮窗的显示位置
        params.gravity = Gravity.RIGHT

        floatRecoverView = LayoutInflater.from(this).inflate(R.layout.float_huishou_view, null)

        // 设置可拖动
        floatRecoverView.setOnTouchListener(DragTouchListener(params, windowManager))

        // 点击悬浮窗显示回收说明
        floatRecoverView.setOnClickListener {
            ActionDispatcher.GameApi.getRecoverRule {
                ContentDialog.show(this@RecoverSmallActivity, content) {
                }
            }
        }

        //添加自定义view到窗口中
        windowManager.addView(floatRecoverView, params)
    }

    override fun onDestroy() {
        // Removed before super.onDestroy so the view added in setupViews does not outlive the
        // activity's window.
        windowManager.removeView(floatRecoverView)
        super.onDestroy()
    }

    /**
     * Moves the floating window by the finger's movement in screen coordinates. For example, a
     * move from x 100 to x 130 adds 30 to params.x.
     */
    class DragTouchListener(val params: WindowManager.LayoutParams, val windowManager: WindowManager) : View.OnTouchListener {
        /**
         * The last raw pointer position, so each MOVE adds only the change since the previous
         * event.
         */
        private var lastX: Int = 0
        private var lastY: Int = 0
        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = motionEvent.rawX.toInt()
                    lastY = motionEvent.rawY.toInt()
                }
                MotionEvent.ACTION_MOVE -> {
                    val x = motionEvent.rawX.toInt()
                    val y = motionEvent.rawY.toInt()
                    val xDistance = x - lastX
                    val yDistance = y - lastY
                    lastX = x
                    lastY = y
                    params.x += xDistance
                    params.y += yDistance
                    windowManager.updateViewLayout(view, params)
                }
            }
            // Returning false leaves the event unconsumed, so the view's click listener still
            // fires on a tap.
            return false
        }
    }

    class RecoverAdapter(layoutResId: Int, beans: ArrayList<RecoverSmallListItem>) : BaseQuickAdapter<RecoverSmallListItem, BaseViewHolder>(layoutResId, beans) {

        init {
            // Registering the button id is what makes onItemChildClick fire for taps on it.
            addChildClickViewIds(R.id.small_huishou)
        }

        override fun convert(helper: BaseViewHolder, item: RecoverSmallListItem) {
            helper.setText(R.id.small_name,item.user_name)
                    .setText(R.id.small_game_name,item.game)
                    .setText(R.id.reg_time,item.reg_time)
            // The button label is set on every bind, whatever the row's data.
            helper.setText(R.id.small_huishou,"回收")
        }

    }

}
