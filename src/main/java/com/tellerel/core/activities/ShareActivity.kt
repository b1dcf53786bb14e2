/*
 * Shows the share screen. On create it sets the status bar mode and then requests share data
 * stamped with the current time. The handler that receives the result fills the layout, renders
 * the rules text from HTML, and wires the copy-link, points-mall and back buttons.
 */
package com.tellerel.core.activities

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Html
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.core.R
import com.core.binding.ScreenDataBindingBase
import com.core.binding.ItemShareTextBinding
import com.gushenge.atools.util.StatusBarUtils
import com.gushenge.atools.util.time.TimeUtils
import com.tellerel.core.http.bean.ShareData
import com.tellerel.core.utils.ActivityUtils
import com.tellerel.core.utils.GameRouter
import app.shared.core.http.request.ActionDispatcher

class ShareActivity : Activity() {

    var token: String? = null
    private lateinit var binding: ScreenDataBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_new)

        StatusBarUtils.setStatusBarLightMode(this, false)

        loadShareData()
    }

    private fun loadShareData() {
        // The current timestamp goes out with the request, and the reply arrives in
        // ShareDataHandler.
        ActionDispatcher.GameApi.getShareData(TimeUtils.getTimestamp(), ShareDataHandler())
    }

    private inner class ShareDataHandler : (ShareData) -> Unit {
        override fun invoke(shareData: ShareData) {
            // All listeners are attached here, so every button, back included, does nothing until
            // the share data has arrived.
            binding.setData(shareData)

            val huodongGuize = binding.huodongGuize
            // content1 is parsed as HTML, so its markup becomes styled text instead of showing as
            // tags.
            huodongGuize.text = Html.fromHtml(shareData.content1)
            binding.copyLink.setOnClickListener {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies only the link, as plain text under the label "shareId", and then confirms
                // with a toast.
                val clip = ClipData.newPlainText("shareId", shareData.link)
                clipboard.setPrimaryClip(clip)
                GameRouter.toast("已复制邀请链接，请到浏览器下载")
            }
            binding.pointsMall.setOnClickListener {
                ActivityUtils.startActivity(this@ShareActivity, PointsMallActivity::class.java)
            }

            binding.back.setOnClickListener { finish() }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private inner class ShareAdapter(layoutId: Int, list: ArrayList<String>) :
        BaseQuickAdapter<String, BaseDataBindingHolder<ItemShareTextBinding>>(layoutId, list) {

        override fun convert(holder: BaseDataBindingHolder<ItemShareTextBinding>, item: String) {
            holder.dataBinding?.setData(item)
        }
    }

}
