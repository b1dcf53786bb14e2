/*
 * Lists the signed-in user's gifts. onCreate binds the views, styles the status bar and calls
 * loadGifts, which requests the gift list for the stored user id and passes a non-empty result to
 * showGifts. showGifts builds a vertical LRecyclerView with MyGiftAdapter and dividers, but
 * tapping a gift does nothing. loadGifts stores the request in the subscription field, and
 * onDestroy unsubscribes it.
 */
package com.tellerel.core.activities.kezi.ui.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.core.R;
import com.gushenge.core.constants.http.HttpConfig;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.tellerel.core.activities.home.model.MyGiftResponse;
import com.tellerel.core.activities.home.api.ApiService;
import com.tellerel.core.activities.kezi.customview.recyclerview.adapter2.MyGiftAdapter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyGiftActivity extends AppCompatActivity {

    /**
     * When true on API 21 and up, applyStatusBar uses the white color resource for the status bar
     * instead of transparent.
     */
    protected boolean whiteStatusBar = false;

    /**
     * When true on API 23 and up, applyStatusBar asks for dark status-bar icons.
     */
    protected boolean lightStatusBar = true;

    /**
     * Click-capable wrapper around MyGiftAdapter; it is replaced every time showGifts runs.
     */
    com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter giftAdapter;
    LRecyclerView recyclerView;
    RelativeLayout backButton;
    TextView emptyView;
    Subscription subscription;

    /**
     * Each call builds its own Retrofit client against the base URL that HttpConfig resolves, and
     * overwrites the subscription field.
     */
    public void loadGifts() {
        SharedPreferences sharedPreferences = getSharedPreferences("users_info", MODE_PRIVATE);
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(HttpConfig.resolve("https://m.games.example/"))
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        // Null when no user id is stored; it is passed to getGiftList as is.
        final String userId = sharedPreferences.getString("userId", null);
        // The network call starts on a new thread, and the final observeOn moves results to the
        // main thread, which the view changes in onNext and the toast in onError need. A failed
        // request leaves the list and the empty view as they were.
        subscription = apiService.getGiftList(userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyGiftResponse>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) { Toast.makeText(getApplicationContext(), "加载失败，请稍后重试", Toast.LENGTH_SHORT).show(); }
                    @Override
                    public void onNext(final MyGiftResponse response) {
                        // With zero gifts the empty view is shown and showGifts is skipped, so any
                        // earlier list stays on screen. Otherwise the list is rebuilt and the
                        // empty view hidden.
                        if (response.getData().getItems().size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            showGifts(response.getData().getItems());
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                });
    }


    /**
     * Replaces the layout manager and adapter on every call and appends one more divider
     * decoration each time.
     */
    public void showGifts(List<MyGiftResponse.GiftList.Gift> myGift) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//垂直方向
        recyclerView.setLayoutManager(linearLayoutManager);
        //创建自定义适配器
        MyGiftAdapter adapter = new MyGiftAdapter(myGift, this);
        //创建适配器包装类
        giftAdapter = new com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter(adapter);
        //递给 LRecyclerView
        recyclerView.setAdapter(giftAdapter);

        //禁用下拉刷新功能
        recyclerView.setPullRefreshEnabled(false);

        //添加item之间的分割线
        com.github.jdsjlzx.ItemDecoration.DividerDecoration mDivider = new com.github.jdsjlzx.ItemDecoration.DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_066)
                .setPadding(R.dimen.dp_10)
                .setColorResource(R.color.bg_f5)
                .build();
        //添加分割线
        recyclerView.addItemDecoration(mDivider);

        // Empty handler: tapping a gift has no effect.
        giftAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int index) {
            }
        });

    }

    /**
     * On API 21 and up it draws behind the status bar and picks a white or transparent bar from
     * whiteStatusBar. On API 19 and 20 it sets the translucent flag, and on older versions it only
     * shows a toast.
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

        // This call overwrites the earlier flags, so LAYOUT_STABLE is no longer set when
        // lightStatusBar is on.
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
        setContentView(R.layout.activity_my_gift_tjh);
        applyStatusBar();
        recyclerView = findViewById(R.id.myrecycler);
        backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Found before loadGifts so that onNext can change its visibility.
        emptyView = findViewById(R.id.is_null);
        loadGifts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cuts off a pending reply once the activity is destroyed.
        subscription.unsubscribe();
    }
}
