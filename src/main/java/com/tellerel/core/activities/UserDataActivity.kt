/*
 * Form screen with two inputs whose heading and fields subclasses replace by overriding formTitle
 * and fields; onCreate reads both after construction, so the overriding values are the ones shown
 * and sent.
 */
package com.tellerel.core.activities

import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.shared.core.http.request.ActionDispatcher
import com.core.R
import com.tellerel.core.uis.TitleView
import com.tellerel.core.utils.GameRouter

/** The user's data: each field is a key of the backend's user record with its hint; saving sends them all. */
open class UserDataActivity : BaseActivity() {

    open val formTitle = "个人资料"
    open val fields = listOf("name" to "昵称", "qq" to "QQ号")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_form)
        findViewById<TitleView>(R.id.titleView).setText(formTitle)
        val inputs = listOf<EditText>(findViewById(R.id.form_first), findViewById(R.id.form_second))
        // Inputs beyond the field count are hidden: with one field, as in BindPhoneActivity, only
        // the first input shows.
        inputs.forEachIndexed { i, input -> if (i < fields.size) input.hint = fields[i].second else input.visibility = View.GONE }
        findViewById<View>(R.id.form_submit).setOnClickListener {
            // Keys pair with inputs by index, e.g. real_name with the first input's trimmed text
            // and id_card with the second's.
            val values = fields.indices.associate { fields[it].first to inputs[it].text.toString().trim() }
            // One blank field blocks the whole save.
            if (values.containsValue("")) {
                GameRouter.showToast("请填写完整")
            } else {
                ActionDispatcher.updateUser(values) {
                    GameRouter.showToast("保存成功")
                    finish()
                }
            }
        }
    }
}

/**
 * One field, so the second input is hidden and only phone is sent.
 */
class BindPhoneActivity : UserDataActivity() {
    override val formTitle = "绑定手机"
    override val fields = listOf("phone" to "手机号")
}

/** Real-name verification. */
class VerifiedActivity : UserDataActivity() {
    override val formTitle = "实名认证"
    override val fields = listOf("real_name" to "真实姓名", "id_card" to "身份证号")
}
