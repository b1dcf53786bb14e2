/*
 * Shows a page in a WebView with JavaScript on; subclasses replace pageTitle and pageUrl, both
 * read once in onCreate, to fix the page instead of taking extras.
 */
package com.tellerel.core.activities

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.core.R
import com.gushenge.core.data.ParamKeys
import com.tellerel.core.uis.TitleView

/** A web page: ParamKeys.url under the title ParamKeys.title. */
open class BrowserActivity : BaseActivity() {

    open fun pageTitle() = intent.getStringExtra(ParamKeys.title) ?: ""

    open fun pageUrl() = intent.getStringExtra(ParamKeys.url) ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)
        findViewById<TitleView>(R.id.titleView).setText(pageTitle())
        val web = findViewById<WebView>(R.id.webView)
        web.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps followed links inside this WebView instead of opening
        // another app.
        web.webViewClient = WebViewClient()
        web.loadUrl(pageUrl())
    }
}
