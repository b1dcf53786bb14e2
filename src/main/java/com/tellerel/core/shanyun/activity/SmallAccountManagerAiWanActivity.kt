/*
 * Shows the sub-account management layout and immediately toasts that the account has no game
 * sub-accounts.
 */
package com.tellerel.core.shanyun.activity

import android.os.Bundle

import com.core.R
import com.tellerel.core.activities.BaseActivity
import com.tellerel.core.utils.GameRouter

class SmallAccountManagerAiWanActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_smallaccountmanager)

        GameRouter.showToast("该账户下没有游戏小号")
    }
}
