/*
 * Agreement page. It reads the titlename and url extras, shows the title in tv_title, and loads
 * the url into the WebView.
 */
package com.tellerel.core.shanyun.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.core.R
import com.tellerel.core.activities.BaseActivity

/**
 * 协议页: shows the page of the "url" extra under the "titlename" extra.
 */
class XieYiAiWanActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_xieyi_aiwan)
        title = intent.getStringExtra("titlename")
        findViewById<TextView>(R.id.tv_title).text = title
        val webView = findViewById<WebView>(R.id.webview)
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
