/*
 * Collects a real name and an ID number and submits them with the stored userId through
 * AiWanRequest.ShiMingInfo. When the request callback runs, it sets the shiming flag in users_info
 * to "1", which the sell screen reads to skip this page, and then moves on to MainShanYunActivity.
 */
package com.tellerel.core.shanyun.activity

import android.os.Bundle
import android.widget.Button
import android.widget.EditText

import com.core.R
import com.tellerel.core.activities.BaseActivity
import com.tellerel.core.shanyun.http.AiWanRequest
import com.tellerel.core.utils.ActivityUtils
import com.tellerel.core.utils.GameRouter

class ShiMingWanActivity : BaseActivity() {
    fun bindSubmitButton() {
        var sp =
            getSharedPreferences("users_info", MODE_PRIVATE)
        // userId is read once, when the button is bound, and must already be stored, because the
        // !! throws if it is null.
        var userId = sp.getString("userId", null)
        findViewById<Button>(R.id.submit_btn).setOnClickListener {
            // Both fields must be non-empty; otherwise a toast asks the user to fill them in and
            // nothing is sent.
            if (findViewById<EditText>(R.id.true_name).text.isEmpty() || findViewById<EditText>(R.id.true_num).text.isEmpty()) {
                GameRouter.showToast("请检查未填写项")
                return@setOnClickListener
            }
            AiWanRequest.ShiMingInfo(userId!!, findViewById<EditText>(R.id.true_num).text.toString(), findViewById<EditText>(R.id.true_name).text.toString()){
                val editor = getSharedPreferences("users_info", MODE_PRIVATE).edit()
                editor.putString("shiming", "1");
                // commit writes synchronously, so the flag is saved before the next screen starts
                // and reads it.
                editor.commit()
                ActivityUtils.startActivity(this@ShiMingWanActivity, MainShanYunActivity::class.java)
                finish()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shiming_aiwan)
        bindSubmitButton()
    }
}
