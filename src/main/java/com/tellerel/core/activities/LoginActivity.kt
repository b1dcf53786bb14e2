/*
 * Login screen: submit reads account and password, toasts when either is blank, or else passes
 * both to ActionDispatcher.login and closes once that reports back.
 */
package com.tellerel.core.activities

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import app.shared.core.http.request.ActionDispatcher
import com.core.R
import com.tellerel.core.uis.TitleView
import com.tellerel.core.utils.GameRouter

/** The game box's login: account and password, checked by the backend. */
class LoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        findViewById<TitleView>(R.id.titleView).setText("登录")
        findViewById<TextView>(R.id.login_submit).setOnClickListener {
            val account = findViewById<EditText>(R.id.login_account).text.toString().trim()
            // Unlike the account, the password is not trimmed: spaces are sent as typed, and a
            // password of only spaces passes the blank check.
            val password = findViewById<EditText>(R.id.login_password).text.toString()
            if (account.isEmpty() || password.isEmpty()) {
                GameRouter.showToast("账号或密码为空")
            } else {
                ActionDispatcher.login(account, password) {
                    GameRouter.showToast("登录成功")
                    finish()
                }
            }
        }
    }
}
