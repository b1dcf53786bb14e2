/*
 * Screen where the user enters a real name and an ID number and sends them for real-name
 * verification. onCreate sets the layout, styles the status bar, finds the views and wires the
 * back and submit buttons. The submit handler sends both fields with the stored user id through
 * ApiService; on a success code it records the result in shared preferences and closes.
 * dispatchTouchEvent hides the soft keyboard when a touch lands outside the focused text field.
 */
package com.tellerel.core.activities.kezi.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.core.R;
import com.gushenge.core.constants.http.HttpConfig;
import com.tellerel.core.activities.home.model.ApiResult;
import com.tellerel.core.activities.home.api.ApiService;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BuyAcitivity extends AppCompatActivity {

    /**
     * True paints the status bar white on API 21 and up; false leaves it transparent.
     */
    protected boolean whiteStatusBar = false;

    protected boolean lightStatusBarIcons = true;

    /**
     * Set to this in onCreate, before setupSubmit, so the submit callbacks can use it for toasts.
     */
    Context activityContext;

    EditText realNameInput;
    EditText idNumberInput;
    Button submitButton;
    RelativeLayout backButton;

    /**
     * Returns what hideSoftInputFromWindow returns, or false for a null token; dispatchTouchEvent
     * consumes the touch only when this is true.
     */
    private boolean hideKeyboard(IBinder token) {
        boolean isClose = false;
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            isClose = im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return isClose;
    }

    /**
     * Needs exactly 18 characters. Each of the first 17 is parsed as a digit and weighted by 2
     * raised to quan[i]; the sum modulo 11 picks a check character from jiaoyanArr, which must
     * match the last character, ignoring case. For example, a 1 followed by sixteen zeros sums to
     * 2^17 = 131072, and 131072 % 11 = 7 picks "5", so the id must end in 5. A null id or a
     * non-digit among the first 17 throws, which returns false.
     */
    public static boolean isValidIdNumber(String id) {
        try{
            if (id.length() != 18) return false;
            //校验码与加权因子
            String[] jiaoyanArr = new String[]{"1", "0", "x", "9", "8", "7","6","5","4","3","2"};
            int[] quan = new int[]{17, 16, 15, 14, 13, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1};
            //验证前17位
            int sum = 0, lastIndex = id.length() - 1;
            for (int i = 0; i <= lastIndex-1; i++) {
                // Math.pow gives a double and += casts back to int; the largest sum, 9 × (2^18 −
                // 2) = 2359278, still fits.
                sum += Integer.parseInt(id.charAt(i)+"") * Math.pow(2,quan[i]);
            }
            //最后一位
            String verify = id.charAt(id.length() - 1)+"";
            return verify.equalsIgnoreCase(jiaoyanArr[sum % 11]);
        }catch(Exception e){
            return false;
        }
    }

    /**
     * 当返回值为true, 隐藏输入框
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // True only when the focused view is an EditText and the touch falls outside its window
        // bounds; the comparisons are strict, so a touch exactly on an edge counts as outside.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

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
            Toast.makeText(this, "低于4.4的android系统版本不存在沉浸式状态栏", Toast.LENGTH_SHORT).show();
        }
        // This call replaces the visibility set above, so with light icons on API 23 and up
        // LAYOUT_STABLE is no longer set.
        if (currentVersion >= Build.VERSION_CODES.M && lightStatusBarIcons) {
            View decorView = getWindow().getDecorView();
            int option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            decorView.setSystemUiVisibility(option);
        }
    }

    public void setupSubmit() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sp = activityContext.getSharedPreferences("users_info", MODE_PRIVATE);
                // Read on every tap; if no userId is stored, uid is null and is sent anyway.
                String uid = sp.getString("userId", null);
                Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .baseUrl(HttpConfig.resolve("https://m.app.example/")).build();

                ApiService request = retrofit.create(ApiService.class);

                // The ID number is passed before the real name. The last observeOn moves the
                // callbacks to the main thread, where the toasts and finish() run.
                request.submitRealName(uid, idNumberInput.getText().toString(), realNameInput.getText().toString()).subscribeOn(Schedulers.newThread()).observeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ApiResult>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(activityContext, "网络错误", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(ApiResult result) {
                        // Only code 1 counts as success; any other code shows the server's message
                        // and keeps the screen open.
                        if(result.getCode() == 1){
                            SharedPreferences sp = getSharedPreferences("users_info", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("shiming", "2");
                            // commit() writes synchronously, so shiming is stored before the
                            // activity finishes.
                            editor.commit();
                            finish();
                        }
                        else{
                            Toast.makeText(activityContext, result.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        } );
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                // v is not null here because isTouchOutsideEditText returns false for null.
                // Returning true consumes the down event, so a tap that closes the keyboard does
                // not also reach the view beneath it.
                if (hideKeyboard(v.getWindowToken())) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_tjh);
        setStatusBarStyle();

        activityContext = this;
        realNameInput = findViewById(R.id.true_name);
        idNumberInput = findViewById(R.id.true_num);
        submitButton = findViewById(R.id.submit_btn);
        backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setupSubmit();
    }
}
