/*
 * Shows a monthly sign-in calendar with the user's points and streak, and lets the user sign in
 * for today. Each time the screen resumes, loadSignInfo starts two separate requests. One loads a
 * text, passes it to VerifyHelper and, once that check completes, calls SignService.sign. The
 * other fetches the sign info and rebuilds every view from it. Every successful sign shows the
 * returned message and calls loadSignInfo again, so the calendar redraws from fresh server data.
 */
package com.tellerel.core.activities.v3

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.core.R
import com.gushenge.core.beans.SignV3
import com.gushenge.core.service.SignService
import com.gushenge.core.listeners.RequestCallback
import com.gushenge.core.repository.DealRepository
import com.tellerel.core.activities.BaseActivity
import com.tellerel.core.activities.PointsMallActivity
import com.tellerel.core.utils.ActivityUtils
import com.tellerel.core.utils.GameRouter

import sdk.game.core.helper.VerifyHelper
import app.shared.core.http.request.ActionDispatcher.GameApi

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class SignActivity : BaseActivity() {
    private lateinit var info: SignV3.My
    /**
     * Holds the latest text from GameApi.loadSignText; it is set just before being handed to
     * VerifyHelper, so the !! below reads a value that was just assigned.
     */
    var signText: String? = null

    private fun loadSignInfo() {
        // 获取校验信息，校验通过后签到
        GameApi.loadSignText {
            signText = this
            VerifyHelper.verify(
                this@SignActivity,
                signText!!
            ) {
                SignService.sign(object : RequestCallback {
                    override fun onSuccess(msg: Any) {
                        Toast.makeText(this@SignActivity, msg as String, Toast.LENGTH_SHORT).show()
                        // Reloading refreshes points, streak and calendar, and also starts this
                        // verify-and-sign step again.
                        loadSignInfo()
                    }

                    override fun onError(error: String) {
                        Toast.makeText(this@SignActivity, error, Toast.LENGTH_SHORT).show()
                    }
                })
            }

        }

        DealRepository.getSignInfo {
            info = my
            findViewById<TextView>(R.id.tvPoint).text = my.charge_points
            findViewById<TextView>(R.id.tv7).text =
                Html.fromHtml("连续签到天数 <font color=\"#F87706\">${my.serial}</font> 天")
            findViewById<TextView>(R.id.tvMonth).text = "${month}月"
            findViewById<TextView>(R.id.tvYear).text = "/${year}年"
            val recyclerView = findViewById<RecyclerView>(R.id.rvDays)
            // Seven columns place seven day cells on each row; the layout manager and adapter are
            // replaced on every reload.
            recyclerView.layoutManager = GridLayoutManager(this@SignActivity, 7)
            val days = ArrayList<SignV3.Data>()
            days.addAll(list)
            val adapter = object : BaseQuickAdapter<SignV3.Data, BaseViewHolder>(R.layout.item_signv3_day, days) {
                override fun convert(helper: BaseViewHolder, item: SignV3.Data) {
                    // Day of month in the device's default time zone, recomputed for each bound
                    // cell; on the 9th, "09" becomes 9.
                    val today =
                        SimpleDateFormat("dd").format(
                            Date(System.currentTimeMillis())
                        ).toInt()
                    // item.t is compared with the day of month: with today = 9, t = 12 shows no
                    // status, t = 5 with sign "1" shows signed, and any other sign value shows not
                    // signed.
                    helper.setText(R.id.tvDay, item.t.toString())
                        .setText(
                            R.id.tvStatus,
                            if (item.t > today) "" else if (item.sign == "1") "已签到" else "未签到"
                        )
                        .setTextColorRes(R.id.tvDay, if (item.t == today) R.color.white else R.color.font_33)
                        .setTextColorRes(R.id.tvStatus, if (item.t == today) R.color.white else R.color.font_33)
                    // Today's cell gets an orange tint with white text; every other day gets light
                    // grey with dark text.
                    helper.itemView.backgroundTintList = android.content.res.ColorStateList
                        .valueOf(
                            Color.parseColor(if (item.t == today) "#F87706" else "#F7F7F7")
                        )


                    helper.itemView.setOnClickListener {
                        if (item.sign == "1") {
                            GameRouter.showToast("您已签到")
                        } else {
                            // An earlier day that is not signed matches neither branch, so tapping
                            // it does nothing.
                            if (item.t > today) {
                                GameRouter.showToast("时间未到,禁止补签")
                            } else if (item.t == today) {
                                SignService.sign(object : RequestCallback {
                                    override fun onSuccess(msg: Any) {
                                        Toast.makeText(
                                            this@SignActivity,
                                            msg as String,
                                            Toast.LENGTH_SHORT
                                        )
                                            .show()
                                        loadSignInfo()
                                    }

                                    override fun onError(error: String) {
                                        Toast.makeText(this@SignActivity, error, Toast.LENGTH_SHORT)
                                            .show()
                                    }
                                })
                            }

                        }
                    }
                }
            }
            recyclerView.adapter = adapter

            // Setting the listener replaces the one from the previous load, so one tap sends one
            // sign request.
            findViewById<TextView>(R.id.tvSign).setOnClickListener {
                SignService.sign(object : RequestCallback {
                    override fun onSuccess(msg: Any) {
                        Toast.makeText(this@SignActivity, msg as String, Toast.LENGTH_SHORT).show()
                        loadSignInfo()

                    }

                    override fun onError(error: String) {
                        Toast.makeText(this@SignActivity, error, Toast.LENGTH_SHORT).show()
                    }
                })
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The views looked up in loadSignInfo come from this layout, so it must be set before
        // onResume runs.
        setContentView(R.layout.activity_sign_v3_new)
        findViewById<RelativeLayout>(R.id.back_btn).setOnClickListener { finish() }
        findViewById<TextView>(R.id.jifen).setOnClickListener {
            ActivityUtils.startActivity(this, PointsMallActivity::class.java)
        }
    }

    /**
     * Reloading here also refreshes the data after returning from the points mall.
     */
    override fun onResume() {
        super.onResume()
        loadSignInfo()
    }
}
