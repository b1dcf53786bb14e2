/*
 * A contact screen with no logic beyond setup: onCreate sets the layout, styles the status bar and
 * makes the back button close the activity.
 */
package com.tellerel.core.activities.kezi.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.core.R;

public class ContactServiceActivity extends AppCompatActivity {
    RelativeLayout backButton;
    /**
     * setStatusBarStyle repeats the status bar logic of BuyAcitivity and CommentActivity; true
     * here paints the bar white on API 21 and up.
     */
    protected boolean whiteStatusBar = false;

    /**
     * When true on API 23 and up, dark status bar icons are requested.
     */
    protected boolean lightStatusBarIcons = true;

    protected void setStatusBarStyle() {
        int currentVersion = Build.VERSION.SDK_INT;
        if (currentVersion >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            decorView.setSystemUiVisibility(option);
            if (whiteStatusBar) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            } else {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } else if (currentVersion >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else {
            // Below API 19 the bar is left as it is, and a toast says such versions have no
            // immersive status bar.
            Toast.makeText(this, "低于4.4的android系统版本不存在沉浸式状态栏", Toast.LENGTH_SHORT).show();
        }
        // The visibility set here replaces the one above, so with light icons LAYOUT_STABLE is no
        // longer set.
        if (currentVersion >= Build.VERSION_CODES.M && lightStatusBarIcons) {
            View decorView = getWindow().getDecorView();
            int option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            decorView.setSystemUiVisibility(option);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact_service);
        setStatusBarStyle();
        backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
