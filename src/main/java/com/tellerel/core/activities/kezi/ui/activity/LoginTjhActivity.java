/*
 * Phone-and-password sign-in screen that writes the resulting profile into the users_info
 * preferences that other screens read. onCreate applies the status bar style, finds the views,
 * then wires the back, login, terms and privacy clicks. A login tap checks the inputs in order and
 * sends the request. On a server status of 0 or 1 it stores the profile and closes the screen. Any
 * other status shows the server's message and keeps the screen open.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.core.R;
import com.gushenge.core.constants.http.HttpConfig;
import com.tellerel.core.activities.home.api.ApiService;
import com.tellerel.core.activities.home.model.UserProfile;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoginTjhActivity extends AppCompatActivity {

    // 控件引用
    RelativeLayout backButton;
    TextView agreementText, privacyText;
    Button loginButton;
    CheckBox agreeCheckBox;
    EditText passwordInput, phoneInput;

    // 状态栏配置
    protected boolean whiteStatusBar = false;
    /**
     * Read only by applyStatusBar; true requests dark status icons on API 23 and up.
     */
    protected boolean lightStatusIcons = true;

    public void setupLoginButton() {
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: empty account, then empty
                // password, then an unchecked agreement box. A request is sent only when all three
                // pass.
                if (phoneInput.getText().length() == 0 || phoneInput.getText().equals("")){
                    Toast.makeText(getApplicationContext(), "账号不能为空!", Toast.LENGTH_SHORT).show();
                }else if(passwordInput.getText().length() == 0) {
                    Toast.makeText(getApplicationContext(), "密码不能为空!", Toast.LENGTH_SHORT).show();
                }else if (!agreeCheckBox.isChecked()){
                    Toast.makeText(getApplicationContext(), "请同意用户协议和隐私政策!", Toast.LENGTH_SHORT).show();
                } else {
                    // Captured as final strings so the callback stores the phone as it was when
                    // sent, even if the field is edited while the request is running.
                    final String phone = phoneInput.getText().toString();
                    final String pwd = passwordInput.getText().toString();
                    // A new client per tap; the resolved base URL must end in a slash or
                    // Retrofit's build throws.
                    Retrofit retrofit = new Retrofit.Builder()
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .baseUrl(HttpConfig.resolve("https://m.gamehub.example/"))
                            .build();

                    ApiService apiService = retrofit.create(ApiService.class);
                    // Runs on a new thread; the last observeOn delivers the result on the main
                    // thread, so the callback may show toasts and finish the activity.
                    apiService.login(phone,pwd)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<UserProfile>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A network or parse failure only shows a toast; nothing is
                                    // stored and the screen stays open.
                                    Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onNext(UserProfile data) {
                                    // Status 0 and status 1 both save the same profile and close
                                    // the screen; they differ only in the toast text, registration
                                    // versus login success.
                                    if(data.getStatus().equals("0")){
                                        Toast.makeText(getApplicationContext(), "注册成功!", Toast.LENGTH_SHORT).show();
                                        SharedPreferences sp = getSharedPreferences("users_info", MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sp.edit();
                                        // user_userName is always the literal userInfo. The uid
                                        // becomes a string by concatenation, e.g. 1024 becomes
                                        // "1024", and uname holds the phone exactly as typed.
                                        editor.putString("user_userName", "userInfo");
                                        editor.putString("userId",""+data.getUid());
                                        editor.putString("uname", "" + phone);
                                        // Any stored pwd entry is removed, and the password typed
                                        // here is never written.
                                        editor.remove("pwd");
                                        editor.putString("userIcon", data.getAvatar());
                                        editor.putString("nickName", data.getNickname());
                                        // Always 1 here, so GoodsContentActivity's buy button
                                        // opens BuyAcitivity rather than the screen it keeps for
                                        // the value 2.
                                        editor.putString("shiming", "1");
                                        // commit writes synchronously, so the values are in place
                                        // before finish returns to the previous screen, which
                                        // reads them on its next click.
                                        editor.commit();

                                        finish();

                                    } else if (data.getStatus().equals("1")) {
                                        Toast.makeText(getApplicationContext(), "登录成功!", Toast.LENGTH_SHORT).show();
                                        SharedPreferences sp = getSharedPreferences("users_info", MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("user_userName", "userInfo");
                                        editor.putString("userId",""+data.getUid());
                                        editor.putString("uname", "" + phone);
                                        editor.remove("pwd");
                                        editor.putString("userIcon", data.getAvatar());
                                        editor.putString("nickName", data.getNickname());
                                        editor.putString("shiming", "1");
                                        editor.commit();

                                        finish();

                                    }else {
                                        // For any other status, the server's msg text is shown and
                                        // the inputs stay for another try.
                                        Toast.makeText(getApplicationContext(), data.getMsg(), Toast.LENGTH_SHORT).show();

                                    }

                                }
                            });

                }
            }
        });
    }

    /**
     * 应用状态栏样式
     */
    protected void applyStatusBar() {
        // On API 21 and up, lays content under the status bar and sets its colour from
        // whiteStatusBar. On 19 and 20 it only adds the translucent-status flag. The API 23 call
        // overwrites the earlier visibility flags, leaving light status bar plus layout
        // fullscreen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            android.view.Window w = getWindow();
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            if (whiteStatusBar) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            } else {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else {
            Toast.makeText(this, "低于4.4的android系统版本不存在沉浸式状态栏", Toast.LENGTH_SHORT).show();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && lightStatusIcons) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_tjh);

        // 沉浸式状态栏
        applyStatusBar();

        // 隐私政策和用户协议
        agreementText = findViewById(R.id.xieyi);
        // Both texts get their click handlers only at the end of onCreate.
        privacyText = findViewById(R.id.yinsi);

        // 返回
        backButton = findViewById(R.id.back_btn);
        // Closes this screen without saving anything.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        passwordInput = findViewById(R.id.w_pwd);
        phoneInput  = findViewById(R.id.w_phone);
        // loginButton must be found before setupLoginButton attaches its listener; the inputs and
        // the checkbox are read only when the button is tapped.
        loginButton = findViewById(R.id.login);
        agreeCheckBox = findViewById(R.id.ischeckbox);

        // 配置登录按钮
        setupLoginButton();

        // 配置协议点击事件
        agreementText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the terms page without finishing this screen, so back returns to the login
                // form.
                Intent intent = new Intent(getApplicationContext(), TermsActivity.class);
                startActivity(intent);
            }
        });

        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern for the privacy page.
                Intent intent = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
                startActivity(intent);
            }
        });
    }


}
