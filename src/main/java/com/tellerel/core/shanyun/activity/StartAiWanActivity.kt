/*
 * Acts as a launch gate. onCreate starts a background thread that fetches an IP address and passes
 * it to checkOpen, which sends it with the UMENG_CHANNEL manifest value to AiWanRequest.CheckOpen.
 * The response data chooses the next screen, "0" for MainShanYunActivity and "1" for
 * LaunchActivity, and this activity then finishes; any other value leaves it open.
 */
package com.tellerel.core.shanyun.activity

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle

import com.core.R
import com.tellerel.core.activities.BaseActivity
import com.tellerel.core.activities.LaunchActivity
import com.tellerel.core.shanyun.http.AiWanRequest
import com.tellerel.core.utils.ActivityUtils

class StartAiWanActivity : BaseActivity() {

    private var serverIp = ""
    private var channel = ""
    private var appKey = ""
    private var version = ""

    private var pendingIp: String? = null

    /**
     * Reads a meta-data string from the manifest. A missing package yields an empty string, while
     * a missing key yields the text "null" through the string template.
     */
    private fun getMetaString(name: String): String {
        var result = ""
        try {
            val ai: ApplicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            result = "${ai.metaData.getString(name)}"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return result
    }


    fun checkOpen(ip: String) {

        var channel = getMetaString("UMENG_CHANNEL")
        AiWanRequest.CheckOpen(
            channel,ip
        ) {
            when (result.data) {
                "0" -> {
                    ActivityUtils.startActivity(this@StartAiWanActivity, MainShanYunActivity::class.java)
                    finish()
                }
                "1" -> {
                    ActivityUtils.startActivity(this@StartAiWanActivity, LaunchActivity::class.java)
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_tjh)
        // The IP lookup runs off the main thread, and checkOpen is also called from this thread.
        Thread {
            IpAddressProvider.getIp()
            var ip = IpAddressProvider.getIp()
            checkOpen(ip)
        }.start()
    }
}
