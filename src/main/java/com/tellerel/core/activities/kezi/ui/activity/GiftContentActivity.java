/*
 * Shows one game's gift header from the intent extras and lists its gift packs, fetched by the
 * game id. onCreate reads the four extras written by GiftActivity, fills the header and icon, then
 * starts loadGiftContent, whose main-thread callback passes the pack list to showItems. Tapping a
 * pack opens GiftContentNumActivity with that pack's id and name.
 */
package com.tellerel.core.activities.kezi.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.core.R;
import com.gushenge.core.constants.http.HttpConfig;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.tellerel.core.activities.home.api.ApiService;
import com.tellerel.core.activities.home.model.GiftPackResponse;
import com.tellerel.core.activities.kezi.customview.recyclerview.adapter2.GiftContentAdapter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class GiftContentActivity extends AppCompatActivity {
    RelativeLayout backButton;
    LRecyclerView recyclerView;
    LRecyclerViewAdapter adapter;
    TextView titleView;
    TextView contentView;
    TextView categoryView;
    ImageView iconView;

    /**
     * Values copied from the launching intent in onCreate; gameId is the key for the pack request.
     */
    String gameId;
    String giftTitle;
    String contentText;
    String iconUrl;
    //设置状态栏颜色
    protected boolean whiteStatusBar = false;

    protected boolean darkStatusIcons = true;

    /**
     * Styles the status bar by API level. On 23+ with darkStatusIcons, the second
     * setSystemUiVisibility call replaces the 21+ flags, keeping FULLSCREEN and adding dark icons.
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

        setContentView(R.layout.activity_giftcontent_tjh);

        setupStatusBar();
        // These keys match the ones GiftActivity's item click puts; a missing extra yields null.
        giftTitle = getIntent().getStringExtra("title_name");
        gameId = getIntent().getStringExtra("comment_id");
        contentText = getIntent().getStringExtra("title_content");
        iconUrl = getIntent().getStringExtra("figt_icon");

        titleView = findViewById(R.id.title);
        contentView = findViewById(R.id.title_content);
        categoryView = findViewById(R.id.category);
        iconView = findViewById(R.id.list_icon);

        recyclerView = findViewById(R.id.myrecycler);
        // The header is filled from the extras before the request, so it shows without waiting for
        // the network.
        titleView.setText(giftTitle);
        contentView.setText(giftTitle);
        categoryView.setText(contentText);

        // Glide loads the icon from the passed url, with the request tied to this activity's
        // lifecycle.
        Glide.with(this).load(iconUrl).into(iconView);

        // Must run after gameId is read above, since the request is built from it.
        loadGiftContent();

        backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void loadGiftContent(){
        // Builds its own Retrofit client per call; callbacks land on the main thread because of
        // the last observeOn.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())   // 添加Gson转换器
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())    // 添加RxJava转换器
                .baseUrl(HttpConfig.resolve("https://m.giftcenter.example/"))                      // 指定主机地址
                .build();
        ApiService service = retrofit.create(ApiService.class);
        service.getGiftContent(gameId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GiftPackResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(GiftPackResponse response) {
                        String s=response.getData().getItems().get(0).getIcon();
                        // Only the item list is used. get(0) above needs at least one pack; an
                        // empty list throws inside onNext, which RxJava's subscriber wrapper
                        // routes to onError and its failure toast.
                        showItems(response.getData().getItems());
                    }

                    @Override
                    public void onError(Throwable tr) {
                        Toast.makeText(getApplicationContext(), "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Called once per successful response: sets a vertical layout, wraps GiftContentAdapter in
     * LRecyclerViewAdapter, turns off pull-to-refresh and adds one divider. items stays referenced
     * by the click listener for lookup by position.
     */
    public void showItems(final List<GiftPackResponse.PackList.Pack> items){

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);

        GiftContentAdapter innerAdapter = new GiftContentAdapter(items, this);
        adapter = new LRecyclerViewAdapter(innerAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(false);


        com.github.jdsjlzx.ItemDecoration.DividerDecoration divider = new com.github.jdsjlzx.ItemDecoration.DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_066)
                .setPadding(R.dimen.dp_10)
                .setColorResource(R.color.bg_f5)
                .build();
        recyclerView.addItemDecoration(divider);

        adapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // GiftContentNumActivity reads only comment_id from these extras; the id is turned
                // into a string by concatenation with "".
                Intent intent = new Intent(getApplicationContext(), GiftContentNumActivity.class);
                intent.putExtra("comment_id",""+items.get(position).getId());
                intent.putExtra("comment_name",items.get(position).getName());
                startActivity(intent);
            }
        });

    }

}
