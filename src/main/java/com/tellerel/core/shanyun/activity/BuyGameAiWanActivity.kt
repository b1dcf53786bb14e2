/*
 * Shows a game's title, image and price taken from the launching intent, then loads a web payment
 * page in an embedded WebView with that price as a query parameter. onCreate must call
 * loadIntentExtras before setupWebView, because the page URL is built from gamePrice. The chrome
 * client clears the refreshing state of root when loading completes and turns JavaScript alerts
 * into toasts or navigation. The view client hides a page header after each load, cancels loads on
 * certificate errors, and routes link clicks back into the WebView with a Referer header or out to
 * the system.
 */
package com.tellerel.core.shanyun.activity

import android.net.http.SslError
import android.os.Bundle
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.core.R
import com.gushenge.core.constants.http.HttpConfig
import com.tellerel.core.activities.BaseActivity
import com.tellerel.core.activities.ZJLSActivity
import com.tellerel.core.utils.ActivityUtils
import com.tellerel.core.utils.ImageUtils
import com.tellerel.core.utils.showToast

import java.util.HashMap

import kotlinx.android.synthetic.main.buy_game_aiwan.*

import org.jetbrains.anko.browse

class BuyGameAiWanActivity : BaseActivity() {
    /**
     * Stays null until setupWebView builds it; loadUrl falls back to an empty string if it were
     * still null.
     */
    private var url: String? = null

    private var titles: String =  ""
    private var imageUrl: String = ""
    private var gamePrice: String = ""

    private fun setupWebView() {

        // gamePrice is appended unchanged, so a price of "30" yields a query ending in money=30.
        url = "http://shop.example/?ct=appnew&ac=h5p&money=" + gamePrice

        webview_test.getSettings().setAllowFileAccess(true)
        webview_test.getSettings().setSupportZoom(true)
        webview_test.getSettings().setBuiltInZoomControls(true)
        // LOAD_NO_CACHE sends every load to the network instead of reusing cached pages.
        webview_test.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE)
        webview_test.getSettings().setDomStorageEnabled(true);
        webview_test.getSettings().setDatabaseEnabled(true);
        webview_test.getSettings().setMediaPlaybackRequiresUserGesture(false)
        webview_test.getSettings().setJavaScriptEnabled(true)
        webview_test.loadUrl(url ?: "")
        webview_test.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Only the final progress event clears the refreshing flag; intermediate values
                // leave it set.
                if (newProgress == 100) {
                    root.isRefreshing = false
                }
            }

            override fun onReceivedTitle(webview: WebView?, title: String?) {
                super.onReceivedTitle(webview, title)
            }

            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {

                // The alert text selects the action, and both branches cancel the result so the
                // page's alert call returns without a dialog.
                when (message) {

                    "中奖记录" -> {
                        result?.cancel()
                        ActivityUtils.startActivity(this@BuyGameAiWanActivity, ZJLSActivity::class.java)
                    }

                    else -> {
                        message?.showToast()
                        result?.cancel();

                    }
                }

                // Returning true marks the alert as handled, so the WebView shows no default
                // dialog.
                return true
            }


        })

        webview_test.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Runs after every finished page, including later navigations; if no element has
                // that id, the script fails inside the page only.
                view.loadUrl("javascript:(function() {document.getElementById(\"j_page_header\").style.display='none';})()")
                super.onPageFinished(view, url)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                super.onReceivedSslError(view, handler, error)

                // Cancelling the handler aborts the load on any certificate error instead of
                // proceeding.
                handler?.cancel()
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

                try {
                    // Any URL starting with "http", covering https too, stays in this WebView with
                    // a Referer header; other schemes are handed to browse.
                    if (url.startsWith("http")) {
                        val extraHeaders = HashMap<String, String>()
                        extraHeaders["Referer"] = HttpConfig.referer()
                        view.loadUrl(url, extraHeaders)
                        return true
                    } else {
                        this@BuyGameAiWanActivity.browse(url)
                        return true
                    }

                } catch (e: Exception) {
                }
                // Reached only if loading or browse throws; false lets the WebView load the URL
                // itself.
                return false
            }
        })


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.buy_game_aiwan)

        // setupWebView reads gamePrice, which this call fills first.
        loadIntentExtras()
        setupWebView()

    }

    fun loadIntentExtras() {
        // Each extra is force-unwrapped, so a launch missing "titles", "img" or "price" throws a
        // NullPointerException in onCreate.
        titles = intent.getStringExtra("titles")!!
        imageUrl = intent.getStringExtra("img")!!
        gamePrice = intent.getStringExtra("price")!!
        tvTitles.text = titles
        ImageUtils.loadImage(ivImage, imageUrl)  // 显示游戏头像
        this.gamePrice.let {   // 显示游戏现价
            // The price is prefixed with the ￥ sign, so "30" displays as "￥30".
            price.text = "￥${it}"
        }
    }

}
