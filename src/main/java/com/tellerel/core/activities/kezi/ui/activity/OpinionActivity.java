/*
 * Shows the signed-in user's avatar, username and nickname, read from the users_info preferences,
 * above a menu of rows. onCreate binds every view first, then setupListeners wires the rows and
 * buttons, and loadUserInfo fills the header. Back closes the screen, the forwardRow opens
 * UpdatePwdActivity, and logout wipes the stored user data before closing; the other three rows
 * have empty handlers.
 */
package com.tellerel.core.activities.kezi.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.core.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OpinionActivity extends AppCompatActivity {

    /**
     * When true on API 21 and up, applyStatusBar uses the white color resource for the status bar.
     */
    protected boolean whiteStatusBar = false;

    protected boolean lightStatusBar = true;

    /**
     * Menu rows bound in onCreate; only forwardRow has an action.
     */
    LinearLayout newMessageRow, questionRow, opinionRow, forwardRow;
    RelativeLayout backButton;
    Button logoutButton;
    CircleImageView userIconView;
    TextView userNameView, nicknameView;
    /**
     * Copies of the stored profile values, each null when its key is absent.
     */
    String nickname, userIconUrl, username;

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

        // Replaces the earlier flag set, dropping LAYOUT_STABLE when lightStatusBar is on.
        if (version >= Build.VERSION_CODES.M) {
            if(lightStatusBar){
                //我们一般选择自己想要的SYSTEM_UI_FLAG_LIGHT_STATUS_BAR状态即可
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    /**
     * Must run after onCreate has found the views, since every listener is set on a field assigned
     * there.
     */
    public void setupListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Empty handlers: tapping these rows does nothing.
        newMessageRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        questionRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        opinionRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        forwardRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), UpdatePwdActivity.class);
                startActivity(intent);
            }
        });

        // clear() removes every key in users_info, not just the login ones. commit() writes
        // synchronously before finish, so a screen that reads the file next finds no user id.
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sharedPreferences = getSharedPreferences("users_info", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear().commit();
                finish();
            }
        });
    }

    /**
     * Reads three strings, each null if its key is missing, then lets Glide load the avatar into
     * userIconView asynchronously.
     */
    public void loadUserInfo() {
        SharedPreferences sharedPreferences = getSharedPreferences("users_info", MODE_PRIVATE);
        nickname = sharedPreferences.getString("nickName", null);
        userIconUrl = sharedPreferences.getString("userIcon", null);
        username = sharedPreferences.getString("uname", null);
        // Using the application context ties the image request to the app rather than to this
        // activity's lifecycle.
        Glide.with(getApplicationContext())
                .load(userIconUrl)
                .into(userIconView);
        userNameView.setText(username);
        nicknameView.setText(nickname);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinion_tjh);
        applyStatusBar();
        backButton = findViewById(R.id.back_btn);
        newMessageRow = findViewById(R.id.newmessage);
        questionRow = findViewById(R.id.mroquest);
        opinionRow = findViewById(R.id.opinion);
        forwardRow = findViewById(R.id.forwat);
        userIconView = findViewById(R.id.user_icon);
        userNameView = findViewById(R.id.user_name);
        nicknameView = findViewById(R.id.user_nickname);
        logoutButton = findViewById(R.id.exitLogin);
        setupListeners();
        loadUserInfo();
    }
}
