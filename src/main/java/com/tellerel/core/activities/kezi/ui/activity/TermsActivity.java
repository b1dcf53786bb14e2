/*
 * Shows the user-agreement page in a WebView created in code and added to a FrameLayout container.
 * onCreate sets the layout, styles the status bar, creates and loads the WebView, then wires the
 * back button that closes the screen. onDestroy removes the WebView from its container and
 * destroys it.
 */
package com.tellerel.core.activities.kezi.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.core.R;

public class TermsActivity extends Activity {

    RelativeLayout backButton;

    /**
     * When true on API 21 and up, the status bar gets the white color resource instead of
     * transparent.
     */
    protected boolean whiteStatusBar = false;

    protected boolean lightStatusBar = true;

    private WebView webView;

    /**
     * Holder for the WebView; onDestroy empties it before the WebView is destroyed.
     */
    private FrameLayout webContainer;

    /**
     * Builds the WebView from the application context, makes it fill the container on both axes,
     * and loads the agreement page.
     */
    private void initWebView() {
        webContainer = findViewById(R.id.web_view_container);
        webView = new WebView(getApplicationContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        // A plain WebViewClient keeps navigation inside this WebView rather than opening an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
        webContainer.addView(webView);
        webView.loadUrl("https://m.games.example/agreement");
    }

    /**
     * API 21 and up draws behind a white or transparent status bar, API 19 and 20 set the
     * translucent flag, and older versions only show a toast.
     */
    protected void applyStatusBar() {
        int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上修改状态栏
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if(whiteStatusBar){
                getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            } else{
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } else if (version >= Build.VERSION_CODES.KITKAT) {
            //4.4到5.0修改状态栏（只能改成透明色）
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else {
            //4.4以下无法修改
            Toast.makeText(this, "低于4.4的android系统版本不存在沉浸式状态栏", Toast.LENGTH_SHORT).show();
        }

        // This call replaces the flags set above, so LAYOUT_STABLE is lost when lightStatusBar is
        // on.
        if (version >= Build.VERSION_CODES.M) {
            if(lightStatusBar){
                //我们一般选择自己想要的SYSTEM_UI_FLAG_LIGHT_STATUS_BAR状态即可
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_terms);
        applyStatusBar();
        initWebView();
        backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the WebView from the view tree before destroy() is called on it.
        this.webContainer.removeAllViews();
        this.webView.destroy();
    }
}
