/*
 * Checks the checkout screen: the price extra is shown with a leading currency sign and sent as
 * the money query of the page loaded into the WebView. The test then calls the WebView's chrome
 * and view clients by hand. It checks that progress 100 stops the refresh spinner, that http links
 * are reloaded with a Referer header from HttpConfig, and that a payment-app scheme leaves the app
 * as an ACTION_VIEW Intent. It also checks that JS alerts either open ZJLSActivity or become a
 * toast, depending on their message.
 */
package com.tellerel.core.shanyun.activity;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.core.R;
import com.core.ServerTest;
import com.gushenge.core.constants.http.HttpConfig;
import com.tellerel.core.activities.ZJLSActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BuyGameAiWanActivityTest extends ServerTest {

    @Test
    public void checkout_loadsPriceWithReferer_paymentAppLinksLeaveAsIntents() {
        Application app = RuntimeEnvironment.getApplication();
        BuyGameAiWanActivity activity = Robolectric.buildActivity(BuyGameAiWanActivity.class, new Intent(app, BuyGameAiWanActivity.class)
                .putExtra("titles", "满级战士小号").putExtra("img", "http://shop.example/img/1.png").putExtra("price", "88")).setup().get();
        assertEquals("￥88", ((TextView) activity.findViewById(R.id.price)).getText().toString());
        WebView web = activity.findViewById(R.id.webview_test);
        ShadowWebView page = shadowOf(web);
        // The extra "88" becomes money=88 in the loaded URL, while the price label shows ￥88.
        assertEquals("http://shop.example/?ct=appnew&ac=h5p&money=88", page.getLastLoadedUrl());
        SwipeRefreshLayout refresh = activity.findViewById(R.id.root);
        refresh.setRefreshing(true);
        // Reporting progress 100 through the chrome client must clear the refresh state the test
        // set just before.
        page.getWebChromeClient().onProgressChanged(web, 100);
        assertFalse(refresh.isRefreshing());

        // A true return means the client handles the URL itself; for http it reloads the URL with
        // extra headers, so both the last loaded URL and its Referer header change.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, "http://shop.example/?ct=appnew&ac=pay&money=88"));
        assertEquals("http://shop.example/?ct=appnew&ac=pay&money=88", page.getLastLoadedUrl());
        assertEquals(HttpConfig.referer(), page.getLastAdditionalHttpHeaders().get("Referer"));

        // A non-http scheme is not loaded in the WebView but handed to the system as a view Intent
        // carrying the same URI.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, "alipays://platformapi/startapp?appId=1"));
        Intent out = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals(Uri.parse("alipays://platformapi/startapp?appId=1"), out.getData());

        // The alert text decides the outcome: this message opens ZJLSActivity, while the second
        // message below is shown as a toast unchanged.
        page.getWebChromeClient().onJsAlert(web, page.getLastLoadedUrl(), "中奖记录", null);
        assertEquals(ZJLSActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        page.getWebChromeClient().onJsAlert(web, page.getLastLoadedUrl(), "余额不足", null);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
    }
}
