package com.tellerel.core.shanyun.activity

import com.tellerel.core.activities.kezi.ui.activity.StartActivity

object IpAddressProvider {

    /** The public IP, from the same lookup as the kezi launch screen; blocking. */
    fun getIp(): String = StartActivity.fetchPublicIp() ?: ""
}
