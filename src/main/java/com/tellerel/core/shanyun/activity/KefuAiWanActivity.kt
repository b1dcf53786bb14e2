/*
 * Shows a customer-service contact page with two copy buttons. Each button puts the text currently
 * shown in the phone or QQ view on the clipboard and confirms with a toast. onCreate must set the
 * layout before setupCopyButtons looks the views up.
 */
package com.tellerel.core.shanyun.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.widget.TextView

import com.core.R
import com.tellerel.core.activities.BaseActivity
import com.tellerel.core.utils.GameRouter

class KefuAiWanActivity : BaseActivity() {

    //region 变量
    private var qqNumber = ""
    private var note: String? = null
    private var phoneNumber = ""
    private var content = ""
    private var description = ""
    //endregion

    //region 初始化方法
    fun setupCopyButtons() {
        findViewById<TextView>(R.id.copy_v).setOnClickListener {//复制手机号到剪切板
            val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // The text is read when tapped, not when the listener is set, so whatever is in
            // tvPhone at that moment is what gets copied.
            cmb.setPrimaryClip(ClipData.newPlainText("data", findViewById<TextView>(R.id.tvPhone).text))
            GameRouter.showToast("复制成功!")


        }

        findViewById<TextView>(R.id.copy_q).setOnClickListener {//复制QQ号到剪切板
            val cmbQ = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            cmbQ.setPrimaryClip(ClipData.newPlainText("data", findViewById<TextView>(R.id.tvQQ).text))

            GameRouter.showToast("复制成功!")
        }
    }


    //endregion


    //region Activity 生命周期
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_aiwan)
        setupCopyButtons()

    }
    //endregion


}
