/*
 * Review screen: submit trims the typed text and either toasts that it is empty or hands it to
 * ActionDispatcher.addComment, which gets this activity; the screen closes only when that call
 * reports back.
 */
package com.tellerel.core.activities

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import app.shared.core.http.request.ActionDispatcher
import com.core.R
import com.tellerel.core.uis.TitleView
import com.tellerel.core.utils.GameRouter

/** Writes a review of the game being looked at. */
class AppraiseActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appraise)
        findViewById<TitleView>(R.id.titleView).setText("写评价")
        findViewById<TextView>(R.id.appraise_submit).setOnClickListener {
            val content = findViewById<EditText>(R.id.appraise_content).text.toString().trim()
            // Text of only spaces or line breaks is empty after the trim and is refused.
            if (content.isEmpty()) {
                GameRouter.showToast("请输入评价内容")
            } else {
                ActionDispatcher.addComment(this, content) {
                    GameRouter.showToast("评价成功")
                    finish()
                }
            }
        }
    }
}
