/*
 * Runs the login screen. setupListeners wires the password visibility toggle, the clear button,
 * the login button and the agreement links; the login button passes the trimmed account and
 * password to login only after the agreement box is checked. On success, login stores the user's
 * fields in the users_info preferences that GameContentAiWanActivity reads, then opens
 * ShiMingWanActivity and finishes. onCreate must set the layout before setupListeners, since every
 * listener is attached by view lookup.
 */
package com.tellerel.core.shanyun.activity

import android.content.Context
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.core.R
import com.tellerel.core.activities.BaseActivity
import com.tellerel.core.shanyun.http.AiWanRequest
import com.tellerel.core.utils.ActivityUtils
import com.tellerel.core.utils.GameRouter

import io.github.armcha.autolink.AutoLinkTextView
import io.github.armcha.autolink.MODE_URL

/**
 * 描述:登陆界面
 *
 */

class LoginAiWanActivity : BaseActivity() {


    private fun togglePasswordVisibility() {
        // The transformation method itself is the state. Anything other than the plain-text method
        // counts as hidden, so the first tap after launch shows the password with the
        // show-password icon, and the next tap masks it again.
        if (findViewById<EditText>(R.id.etPasswords).transformationMethod != HideReturnsTransformationMethod.getInstance()) {
            findViewById<EditText>(R.id.etPasswords).transformationMethod = HideReturnsTransformationMethod.getInstance()
            findViewById<ImageView>(R.id.ivShowpasss).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_login_showpassword))
        } else {
            findViewById<EditText>(R.id.etPasswords).transformationMethod = PasswordTransformationMethod.getInstance()
            findViewById<ImageView>(R.id.ivShowpasss).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_login_hidepassword))
        }
    }


    //region 网络请求
    fun login(name: String, pass: String) {
        AiWanRequest.LoginInfo(name, pass) {
            GameRouter.showToast("登陆成功")

            //region 存进本地
            val sp = getSharedPreferences("users_info", Context.MODE_PRIVATE)
            // Written with commit, so the values are stored before ShiMingWanActivity starts.
            // uname holds the account and nickName holds the server's uname; any stored pwd is
            // removed, and shiming is reset to "0" so the buy flow sends the user through
            // verification.
            sp.edit().apply {
                putString("user_userName", "userInfo")
                putString("userId", id)
                putString("uname", account)
                remove("pwd")
                putString("userIcon", user_Icon)
                putString("nickName", uname)
                putString("shiming","0")
                commit()
            }
            //endregion

            ActivityUtils.startActivity(this@LoginAiWanActivity, ShiMingWanActivity::class.java)//登陆成功后就进入
            finish()
        }
    }
    //endregion

    fun setupListeners() {
        findViewById<ImageView>(R.id.ivShowpasss).setOnClickListener {
            togglePasswordVisibility()
        }

        findViewById<ImageView>(R.id.ivDels).setOnClickListener {
            findViewById<EditText>(R.id.etAccounts).setText("")
            findViewById<EditText>(R.id.etPasswords).setText("")
        }

        findViewById<TextView>(R.id.btLogins).setOnClickListener {
            val name = findViewById<EditText>(R.id.etAccounts).text.toString().trim()
            val pass = findViewById<EditText>(R.id.etPasswords).text.toString().trim()
            // Returns early with a reminder when the agreement box is unchecked, so an empty
            // account or password is reported only once the box is checked.
            if (!findViewById<CheckBox>(R.id.ischeckbox).isChecked) {
                GameRouter.showToast("请同意用户协议和隐私政策")
                return@setOnClickListener
            }

            if (name == "" || pass == "" || !findViewById<CheckBox>(R.id.ischeckbox).isChecked) {
                GameRouter.showToast("账号或密码为空")
            } else {
                login(name, pass)
            }
        }

        findViewById<AutoLinkTextView>(R.id.tvPacts).addAutoLinkMode(MODE_URL)
        findViewById<AutoLinkTextView>(R.id.tvPacts).addUrlTransformations(Pair("https://m.portal.example/agreement",
            "“用户协议”"),
            Pair("https://m.portal.example/privacy", "“隐私政策”"))

        findViewById<AutoLinkTextView>(R.id.tvPacts).urlModeColor = ContextCompat.getColor(this, R.color.colorPrimary)

        // The transformations set above display these raw URLs as the quoted agreement and privacy
        // labels. The click handler below tells the two links apart by that label.
        findViewById<AutoLinkTextView>(R.id.tvPacts).setText("登录即同意 " + "https://m.portal.example/privacy" + " 和 " + "https://m.portal.example/agreement")


        // Any link whose label is not the agreement one opens as the privacy page. Both branches
        // pass the raw URL and a title to XieYiAiWanActivity.
        findViewById<AutoLinkTextView>(R.id.tvPacts).onAutoLinkClick { autoLinkItem ->
            if (autoLinkItem.transformedText.equals("“用户协议”")) {
                ActivityUtils.startActivity(this, XieYiAiWanActivity::class.java, "url" to autoLinkItem.originalText, "titlename" to "用户协议")
            } else {
                ActivityUtils.startActivity(this, XieYiAiWanActivity::class.java, "url" to autoLinkItem.originalText, "titlename" to "隐私政策")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_aiwan)
        setupListeners()
    }
}
