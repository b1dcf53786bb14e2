/*
 * Shows the signed-in user's collected items. onCreate binds the views, styles the status bar and
 * calls loadCollection. loadCollection reads the stored user id, requests the list through
 * Retrofit and RxJava, and passes a non-empty result to showItems. showItems builds the vertical
 * list and opens GoodsContentActivity with the tapped item's id. The subscription field links the
 * request to onDestroy, which unsubscribes so a late reply no longer reaches the views.
 */
package com.tellerel.core.activities.kezi.ui.activity;

import android.content.Intent;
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
import com.tellerel.core.activities.home.model.ShopResponse;
import com.tellerel.core.activities.home.api.ApiService;
import com.tellerel.core.activities.kezi.customview.recyclerview.adapter2.CollectAdapter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyCollentActivity extends AppCompatActivity {

    /**
     * When true on API 21 and up, applyStatusBar paints the status bar with the white color
     * resource instead of making it transparent.
     */
    protected boolean whiteStatusBar = false;

    /**
     * When true on API 23 and up, applyStatusBar switches the status bar to dark icons for a light
     * background.
     */
    protected boolean lightStatusBar = true;

    LRecyclerView recyclerView;
    /**
     * Wrapper that adds LRecyclerView's item-click support around CollectAdapter; showItems
     * replaces it each time it runs.
     */
    com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter collectionAdapter;
    RelativeLayout backButton;
    TextView emptyView;
    /**
     * Set by loadCollection, which onCreate always calls, so it is assigned by the time onDestroy
     * unsubscribes it.
     */
    Subscription subscription;


    /**
     * Builds a fresh Retrofit client against the base URL that HttpConfig resolves on every call,
     * and overwrites the subscription field with the new request.
     */
    public void loadCollection() {
        SharedPreferences sharedPreferences = getSharedPreferences("users_info", MODE_PRIVATE);
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(HttpConfig.resolve("https://m.games.example/"))
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        // Null when no user id is stored; it is sent to getCollectList unchanged.
        final String userId = sharedPreferences.getString("userId", null);
        // On a failed request neither the list nor the empty view changes; a toast says so.
        subscription = apiService.getCollectList(userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShopResponse>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) { Toast.makeText(getApplicationContext(), "加载失败，请稍后重试", Toast.LENGTH_SHORT).show(); }
                    @Override
                    public void onNext(final ShopResponse response) {
                        // With zero items only the empty view is shown and any adapter set earlier
                        // stays. Otherwise a new adapter is built through showItems and the empty
                        // view is hidden.
                        if (response.getData().getItems().size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            showItems(response.getData().getItems());
                            emptyView.setVisibility(View.GONE);
                       }
                    }
                });
    }


    /**
     * Runs on the main thread for each non-empty reply and installs a new layout manager and
     * adapter each time. Every call also adds one more divider decoration, because
     * addItemDecoration appends rather than replaces.
     */
    public void showItems(final List<ShopResponse.ShopList.Shop> myItem) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//垂直方向
        recyclerView.setLayoutManager(linearLayoutManager);
        //创建自定义适配器
        CollectAdapter adapter = new CollectAdapter(myItem, this);
        //创建适配器包装类
        collectionAdapter = new com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter(adapter);
        //递给 LRecyclerView
        recyclerView.setAdapter(collectionAdapter);

        //禁用下拉刷新功能
        recyclerView.setPullRefreshEnabled(false);

        // The listener reads from the myItem captured in this call, which is the same list the
        // adapter was built from, so index lines up with the row. For example, tapping the third
        // row gives index 2 and sends myItem.get(2)'s id.
        collectionAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int index) {
                Intent intent = new Intent(getApplicationContext(), GoodsContentActivity.class);
                // The id becomes a string by concatenation, for example 42 becomes "42".
                // GoodsContentActivity receives it under the "content_id" extra.
                String value = myItem.get(index).getId()+"";
                intent.putExtra("content_id", value);
                startActivity(intent);
            }
        });

        // Divider height, side padding and color all come from dimension and color resources.
        com.github.jdsjlzx.ItemDecoration.DividerDecoration mDivider = new com.github.jdsjlzx.ItemDecoration.DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_066)
                .setPadding(R.dimen.dp_10)
                .setColorResource(R.color.bg_f5)
                .build();
        //添加分割线
        recyclerView.addItemDecoration(mDivider);
    }

    /**
     * On API 21 and up it lays content out behind the status bar and colours the bar white or
     * transparent according to whiteStatusBar. On API 19 and 20 it only sets the
     * translucent-status flag, and below 19 it shows a toast.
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

        // This call replaces the whole flag set rather than adding to it. With lightStatusBar on,
        // LAYOUT_STABLE from the earlier call is dropped and only the light-status-bar and
        // layout-fullscreen flags remain.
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
        setContentView(R.layout.activity_mycollent_tjh);
        applyStatusBar();
        // The views must be found before loadCollection runs, because its onNext uses emptyView
        // and recyclerView.
        backButton = findViewById(R.id.back_btn);
        recyclerView = findViewById(R.id.myrecycler);
        emptyView = findViewById(R.id.is_null);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        loadCollection();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops delivery of a reply that arrives after the activity is gone.
        subscription.unsubscribe();
    }
}
