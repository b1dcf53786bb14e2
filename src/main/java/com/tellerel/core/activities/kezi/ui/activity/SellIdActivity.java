/*
 * Entry screen for selling an account. onCreate shows the layout, then reads the "shiming" value
 * from users_info; when it is "1" or empty it starts BuyAcitivity and finishes this screen. Back
 * closes the screen, choosing a game only shows a toast, and the add-photo handler is empty.
 */
package com.tellerel.core.activities.kezi.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.core.R;

public class SellIdActivity extends AppCompatActivity {

    /**
     * When true on API 21 and up, the status bar gets the white color resource.
     */
    protected boolean whiteStatusBar = false;

    protected boolean lightStatusBar = true;

    RelativeLayout backButton;
    ImageView addPhotoView;
    LinearLayout chooseGameRow;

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

        // Replaces the whole flag set, so LAYOUT_STABLE does not survive when lightStatusBar is
        // on.
        if (version >= Build.VERSION_CODES.M) {
            if(lightStatusBar){
                //我们一般选择自己想要的SYSTEM_UI_FLAG_LIGHT_STATUS_BAR状态即可
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_add_page1);
        applyStatusBar();
        backButton = findViewById(R.id.back_btn);
        addPhotoView = findViewById(R.id.add_photo);
        chooseGameRow = findViewById(R.id.choose_game);

        SharedPreferences sharedPreferences = getSharedPreferences("users_info", MODE_PRIVATE);
        // A missing key gives null, which matches neither "1" nor "", so the screen stays open.
        // Putting the literal first keeps equals from being called on null.
        String shiming = sharedPreferences.getString("shiming", null);
        if ("1".equals(shiming) || "".equals(shiming)) {
            Intent intent = new Intent(this, BuyAcitivity.class);
            startActivity(intent);
            // finish() does not return from onCreate, so the listeners below are still set even
            // when this screen is about to close.
            finish();
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Empty handler: tapping the photo area does nothing.
        addPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        chooseGameRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing a game only shows a long toast; no list is opened.
                Toast.makeText(getApplicationContext(), "暂无游戏", Toast.LENGTH_LONG).show();
            }
        });
    }
}
