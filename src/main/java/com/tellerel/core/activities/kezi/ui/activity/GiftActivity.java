/*
 * Lists game gift entries fetched from the gift API, lets three tabs reload the list by category,
 * and sends the user either to their own gifts or to login. onCreate wires the views and starts
 * the first load with an empty type. loadGifts sends the request and, on the main thread, hands
 * the item list to showGifts, which builds a fresh adapter each time and opens GiftContentActivity
 * on item click. Every request subscription goes into one CompositeSubscription that onDestroy
 * unsubscribes, so no callback reaches the views after the activity is destroyed.
 */
package com.tellerel.core.activities.kezi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.R;
import com.gushenge.core.constants.http.HttpConfig;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.tellerel.core.activities.home.api.ApiService;
import com.tellerel.core.activities.home.model.GiftGameResponse;
import com.tellerel.core.activities.kezi.customview.recyclerview.adapter2.GiftAdapter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class GiftActivity extends AppCompatActivity {

    RelativeLayout backButton;
    LinearLayout giftButton;
    LinearLayout newGamesTab;LinearLayout hotTab;LinearLayout recommendTab;

    LRecyclerView recyclerView;
    LRecyclerViewAdapter adapter;
    /**
     * Collects every loadGifts request so that all of them can be cancelled together in onDestroy.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();

    //设置状态栏颜色
    protected boolean whiteStatusBar = false;

    protected boolean darkStatusIcons = true;

    /**
     * Same API-level branching as the other screens. On API 23+ with darkStatusIcons true (the
     * default), the second call overwrites the flags set for 21+, leaving FULLSCREEN and
     * LIGHT_STATUS_BAR.
     */
    protected void setupStatusBar() {
        //android版本>=5.0可申请透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (whiteStatusBar) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            } else {
                getWindow().setStatusBarColor(Color.TRANSPARENT); //设置透明
            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //沉浸式状态栏
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;

        } else {
            Toast.makeText(this, "低于4.4的android系统版本不存在沉浸式状态栏", Toast.LENGTH_SHORT).show();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (darkStatusIcons) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gift_tjh);

        // 设置状态栏
        setupStatusBar();

        recyclerView = findViewById(R.id.myrecycler);
        backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        hotTab = findViewById(R.id.remen);
        hotTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tab requests type "2", new games "3" and recommended "1"; the first load
                // uses "". notifyDataSetChanged refreshes the current adapter at once, but the new
                // list appears only when showGifts replaces the adapter on response.
                loadGifts("2");
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        newGamesTab = findViewById(R.id.new_Games);
        newGamesTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadGifts("3");
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        recommendTab = findViewById(R.id.tuijian);
        recommendTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadGifts("1");
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        giftButton = findViewById(R.id.goto_gift);
        giftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is judged only by the "userId" entry in the "users_info" preferences: if
                // it is missing or empty, LoginTjhActivity opens; any other value opens
                // MyGiftActivity.
                SharedPreferences userInfo = getSharedPreferences("users_info", Context.MODE_PRIVATE);
                String userId = userInfo.getString("userId",null);
                if (userId == null || "".equals(userId)) {
                    Intent intent = new Intent(getApplicationContext(), LoginTjhActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), MyGiftActivity.class);
                    startActivity(intent);
                }

            }
        });

        loadGifts("");

    }


    public void loadGifts(String type){
        // A new Retrofit client and ApiService are built on every call, with the base address
        // passed through HttpConfig.resolve.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())   // 添加Gson转换器
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())    // 添加RxJava转换器
                .baseUrl(HttpConfig.resolve("https://m.giftcenter.example/"))                      // 指定主机地址
                .build();
        ApiService service = retrofit.create(ApiService.class);
        // The request is subscribed on a new thread. Of the two observeOn calls the last one
        // decides, so onNext and onError run on the main thread and may touch views and show
        // toasts.
        subscriptions.add(service.getGifts(type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GiftGameResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(GiftGameResponse response) {
                        // Expects data and its item list to be present; a null there throws inside
                        // onNext, which RxJava's subscriber wrapper reports to onError, so the
                        // failure toast appears.
                        showGifts(response.getData().getItems());
                    }

                    @Override
                    public void onError(Throwable tr) {
                        Toast.makeText(getApplicationContext(), "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Rebuilds the list from scratch on each response: a new layout manager, a new GiftAdapter
     * wrapped in LRecyclerViewAdapter, and pull-to-refresh off. items is final because the click
     * listener reads it by position later.
     */
    public void showGifts(final List<GiftGameResponse.GameList.Game> items){

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);

        GiftAdapter innerAdapter = new GiftAdapter(items, this);
        adapter = new LRecyclerViewAdapter(innerAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(false);


        com.github.jdsjlzx.ItemDecoration.DividerDecoration divider = new com.github.jdsjlzx.ItemDecoration.DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_066)
                .setPadding(R.dimen.dp_10)
                .setColorResource(R.color.bg_f5)
                .build();

        // Adds the divider only when no decoration exists yet (or slot 0 holds null), so repeated
        // tab loads do not stack dividers. For example, the first load sees count 0 and adds one;
        // the second sees count 1 with a divider at 0 and skips.
        if(recyclerView.getItemDecorationCount() > 0) {
            if(recyclerView.getItemDecorationAt(0) == null) {
                recyclerView.addItemDecoration(divider);
            }
        }else{
            recyclerView.addItemDecoration(divider);
        }
        adapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // GiftContentActivity reads these four extras under the same keys; the id becomes
                // a string by concatenation with "", so an id of 42 is sent as "42".
                Intent intent = new Intent(getApplicationContext(), GiftContentActivity.class);
                intent.putExtra("title_name",items.get(position).getName());
                intent.putExtra("comment_id",""+items.get(position).getId());
                intent.putExtra("title_content",items.get(position).getSummary());
                intent.putExtra("figt_icon",items.get(position).getIcon());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels all pending gift requests so their callbacks do not run against a destroyed
        // activity.
        subscriptions.unsubscribe();
    }
}
