/*
 * Shows one goods listing, identified by the content_id extra, and lets the user like it or start
 * a purchase. onCreate binds the views, reads the id and fires the detail request, then wires the
 * back and like buttons. The detail callback fills the page, builds the image grid and only then
 * attaches the buy handler. Login state is read from the users_info preferences at click time:
 * userId gates liking, uname gates buying, and shiming picks which purchase screen opens. Each
 * network call builds its own Retrofit client and delivers its result on the main thread.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.core.R;
import com.gushenge.core.constants.http.HttpConfig;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.tellerel.core.activities.home.api.ApiService;
import com.tellerel.core.activities.home.model.GoodsDetailResponse;
import com.tellerel.core.activities.home.model.TipResponse;
import com.tellerel.core.activities.kezi.customview.recyclerview.adapter2.GoodsImageAdapter;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.tellerel.core.shanyun.activity.BuyGameAiWanActivity;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class GoodsContentActivity extends AppCompatActivity {

    RelativeLayout backButton;
    /**
     * Read by applyStatusBar during onCreate; false gives a transparent status bar instead of the
     * white colour resource.
     */
    protected boolean whiteStatusBar = false;
    /**
     * When true on API 23 and up, applyStatusBar asks for dark status bar icons through the
     * light-status-bar flag.
     */
    protected boolean lightStatusIcons = true;

    // 点赞按钮
    ShineButton likeButton;

    /**
     * Set from the content_id extra in onCreate before loadGoodsDetail runs; both the detail and
     * the like request pass it on unchanged, so a missing extra is passed as null.
     */
    String contentId;
    // UI组件引用
    ImageView imgGif;
    TextView titleTop, contentTop;
    TextView gameName, createDays, gameRegion, newPrice, shelfTime;
    TextView becauseContent, becauseTitle;
    LRecyclerView imgRecycler;
    Button goButton;
    /**
     * Replaced by a new wrapper each time setupImageList runs.
     */
    LRecyclerViewAdapter adapter;

    /**
     * 绑定 XML 中的控件 ID
     */
    public void initViews() {
        // Must run before the detail callback touches these fields; onCreate calls it right after
        // setContentView.
        imgGif = findViewById(R.id.img_gif);
        titleTop = findViewById(R.id.title_top);
        contentTop = findViewById(R.id.content_top);
        gameName = findViewById(R.id.game_name);
        createDays = findViewById(R.id.create_days);
        gameRegion = findViewById(R.id.game_region);
        newPrice = findViewById(R.id.new_price);
        shelfTime = findViewById(R.id.shelf_time);

        becauseContent = findViewById(R.id.because_content);
        becauseTitle = findViewById(R.id.because_title);

        imgRecycler = findViewById(R.id.img_recycler);
        goButton = findViewById(R.id.go_bye);

    }

    /**
     * 加载商品详情并填充 UI
     */
    public void loadGoodsDetail() {
        // userId is null when nobody has logged in; the detail is still requested, with that null
        // passed through.
        SharedPreferences sp = getSharedPreferences("users_info", MODE_PRIVATE);
        String userId = sp.getString("userId", null);

        // A new client is built for every call; whatever HttpConfig.resolve returns must be a
        // valid base URL ending in a slash, or Retrofit's build throws.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(HttpConfig.resolve("https://m.gamehub.example/"))
                .build();

        ApiService apiService = retrofit.create(ApiService.class);
        // The request runs on a new thread. Of the two observeOn calls only the last decides where
        // callbacks run, so onNext and onError execute on the main thread and may touch views.
        apiService.getGoodsDetail(contentId, userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GoodsDetailResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a toast: the page keeps its layout defaults and the buy button gets
                        // no handler from this class.
                        Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(GoodsDetailResponse responses) {
                        //动态更新数据
                        Glide.with(getApplicationContext()).load(responses.getDetail().getCover()).into(imgGif);
                        // Every value comes from responses.getDetail(). The cover above is loaded
                        // by Glide with the application context, so that load is tied to the
                        // application, not to this activity.
                        titleTop.setText(responses.getDetail().getTitle());
                        contentTop.setText(responses.getDetail().getSummary());
                        gameName.setText(responses.getDetail().getName());
                        shelfTime.setText(responses.getDetail().getShelfTime());
                        gameRegion.setText(responses.getDetail().getRegion());
                        newPrice.setText(responses.getDetail().getPrice());
                        // Built as prefix + days + fixed text, e.g. days 30 gives
                        // 此账号已创建30天，累计充值500.00元; the recharge amount is a literal, not a response
                        // field.
                        createDays.setText("此账号已创建" + responses.getDetail().getDays() + "天，累计充值500.00元");

                        becauseContent.setText(responses.getDetail().getContent());
                        becauseTitle.setText(responses.getDetail().getGoodsTitle());


                        // Kept as a local so the buy click below can read the first image;
                        // setupImageList rebuilds the grid adapter on every successful load.
                        List<GoodsDetailResponse.Detail.ImageList.Image> images = responses.getDetail().getImages().getItems();
                        setupImageList(images);

                        // 更新点赞按钮状态
                        if (responses.getDetail().getLikeStatus() == "1" || "1".equals(responses.getDetail().getLikeStatus())) {
                            likeButton.setChecked(true);
                        } else {
                            likeButton.setChecked(false);
                        }

                        // The buy handler is attached only here, after a successful load, because
                        // it needs the title, price and image from this response.
                        goButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Preferences are read at click time, so a login finished after
                                // the page loaded is seen.
                                SharedPreferences sp = getSharedPreferences("users_info", MODE_PRIVATE);
                                String userName = sp.getString("uname", null);
                                String shiming = sp.getString("shiming", null);
                                Intent intent;
                                // A null or empty uname sends the user to LoginTjhActivity instead
                                // of buying.
                                if (userName == null || "".equals(userName)) {
                                    intent = new Intent(getApplicationContext(), LoginTjhActivity.class);
                                    startActivity(intent);
                                } else {
                                    // shiming equal to 2 opens BuyGameAiWanActivity with the
                                    // listing details. Any other value, including null or the 1
                                    // that LoginTjhActivity stores, opens BuyAcitivity with no
                                    // extras.
                                    if ("2".equals(shiming)) {
                                        intent = new Intent(getApplicationContext(), BuyGameAiWanActivity.class);
                                        intent.putExtra("titles", responses.getDetail().getGoodsTitle());
                                        // Passes an empty string when there are no images, so an
                                        // empty list does not throw here.
                                        intent.putExtra("img", images.isEmpty() ? "" : images.get(0).getUrl());
                                        intent.putExtra("price", responses.getDetail().getPrice());
                                        startActivity(intent);

                                    } else {
                                        intent = new Intent(getApplicationContext(), BuyAcitivity.class);
                                        startActivity(intent);
                                    }

                                }


                            }
                        });

                    }
                });


    }

    /**
     * 配置图片列表
     *
     * @param data 图片数据
     */
    public void setupImageList(List<GoodsDetailResponse.Detail.ImageList.Image> data) {
        // Three columns: seven images fill rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        imgRecycler.setLayoutManager(gridLayoutManager);

        GoodsImageAdapter originalAdapter = new GoodsImageAdapter(data, this);
        // The grid adapter is wrapped in the LRecyclerView adapter. Pull-to-refresh is switched
        // off and the footer view removed; the list is filled only from the detail response.
        adapter = new LRecyclerViewAdapter(originalAdapter);
        imgRecycler.setAdapter(adapter);
        imgRecycler.setPullRefreshEnabled(false);
        // Item taps are accepted but do nothing.
        adapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) { }
        });
        adapter.removeFooterView();
    }

    /**
     * On API 21 and up, lays content under the status bar and colours the bar white or transparent
     * per whiteStatusBar. On 19 and 20 it sets the translucent-status flag, and below 19 it only
     * shows a toast. The API 23 step calls setSystemUiVisibility again, which replaces rather than
     * adds to the earlier flags. With the defaults, the final flags are light status bar plus
     * layout fullscreen, without layout stable.
     */
    protected void applyStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Ask status bar to be transparent
            android.view.Window w = getWindow();
            w.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );

            if (whiteStatusBar) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            } else {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else {
            Toast.makeText(this,
                    "低于4.4的android系统版本不存在沉浸式状态栏",
                    Toast.LENGTH_SHORT).show();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && lightStatusIcons) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public void setupLikeButton() {
        // Without a userId the tap opens the login screen and sends no request.
        likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("users_info", MODE_PRIVATE);
                String userId = sp.getString("userId", null);
                Intent intent;
                if (userId == null || "".equals(userId)) {
                    intent = new Intent(getApplicationContext(), LoginTjhActivity.class);
                    startActivity(intent);
                } else {

                    Retrofit retrofit = new Retrofit.Builder()
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .baseUrl(HttpConfig.resolve("https://m.gamehub.example/"))
                            .build();

                    ApiService apiService = retrofit.create(ApiService.class);
                    // Same threading as the detail request: callbacks run on the main thread.
                    apiService.likeGoods(contentId, userId)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<TipResponse>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Flips the current checked state, undoing the toggle the tap
                                    // produced, so the button does not keep showing a state the
                                    // server never recorded.
                                    likeButton.setChecked(!likeButton.isChecked());
                                    Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onNext(TipResponse responses) {
                                    // On success only the server's message is shown; the checked
                                    // state stays as the tap left it.
                                    Toast.makeText(getApplicationContext(), responses.getInfo().getMessage(), Toast.LENGTH_SHORT).show();


                                }
                            });
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_content);
        applyStatusBar();

        initViews();

        Intent intent = getIntent();
        // Read before loadGoodsDetail, which sends it with the request.
        contentId = intent.getStringExtra("content_id");

        // Asynchronous: it returns before the views below are found, and its callback runs later.
        loadGoodsDetail(); // 加载数据


        // 返回
        backButton = findViewById(R.id.back_btn);
        // Must be assigned before setupLikeButton, which registers its listener on it.
        likeButton = findViewById(R.id.bt_like);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                GoodsContentActivity.this.finish();
            }
        });

        setupLikeButton(); // 初始化按钮
    }


}
