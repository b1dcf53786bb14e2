/*
 * Shows one gift pack's details and lets a signed-in user reveal its code, copy it and claim it.
 * onCreate binds the views, reads the pack id from the intent and calls loadGiftDetail. Its
 * main-thread callback fills the text views and icon from the first returned item, lists that
 * item's images through showItemList, and only then attaches the claim handler to the get-code
 * button. The claim handler checks the stored user name and shows the code in a dialog; on copy it
 * sends a receive request with the stored user id and the pack id.
 */
package com.tellerel.core.activities.kezi.ui.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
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

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.core.R;
import com.gushenge.core.constants.http.HttpConfig;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.tellerel.core.activities.home.api.ApiService;
import com.tellerel.core.activities.home.model.ArticleResponse;
import com.tellerel.core.activities.home.model.TipResponse;
import com.tellerel.core.activities.kezi.customview.recyclerview.adapter2.GiftNumAdapter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class GiftContentNumActivity extends Activity {
    RelativeLayout backButton;
    LRecyclerView recyclerView;
    LRecyclerViewAdapter adapter;
    TextView titleView;
    TextView contentView;
    TextView categoryView;
    TextView conMsgView;
    TextView useInstructView;
    TextView gameInstructView;
    ImageView iconView;
    Button getCdkButton;
    /**
     * Pack id from the comment_id extra; used both to load the details and to claim the gift.
     */
    String packId;

    /**
     * The activity itself, set at the end of onCreate. Only the claim dialog builder reads it, and
     * that runs on a button click, so after onCreate returns.
     */
    Context context;

    //设置状态栏颜色
    protected boolean whiteStatusBar = false;

    protected boolean darkStatusIcons = true;

    /**
     * Styles the status bar by API level. On 21+ content is drawn under a white or transparent
     * bar, on 19–20 the translucent flag is set on the window attributes, and older versions only
     * toast. With darkStatusIcons on 23+, the later setSystemUiVisibility call replaces the
     * earlier flags, so LAYOUT_STABLE is cleared.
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

        setContentView(R.layout.activity_giftcontent_num_tjh);

        setupStatusBar();
        // Sent by GiftContentActivity's item click; null if the extra is absent.
        packId = getIntent().getStringExtra("comment_id");
        backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleView = findViewById(R.id.title);
        contentView = findViewById(R.id.title_content);
        categoryView = findViewById(R.id.category);
        iconView = findViewById(R.id.list_icon);
        conMsgView = findViewById(R.id.con_Msg);
        useInstructView = findViewById(R.id.use_Instruct);
        gameInstructView = findViewById(R.id.game_Instruct);

        recyclerView = findViewById(R.id.myrecycler);

        // No listener is set here. The button reacts only after loadGiftDetail's onNext attaches
        // one, so taps before the response arrives, or after a failed load, do nothing.
        getCdkButton = findViewById(R.id.get_cdk);

        loadGiftDetail();

        afterLoad();
        context=this;
    }

    public void loadGiftDetail(){
        // A new Retrofit client per request, subscribed on a new thread; the last observeOn puts
        // every callback on the main thread, where the views are updated.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())   // 添加Gson转换器
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())    // 添加RxJava转换器
                .baseUrl(HttpConfig.resolve("https://m.giftcenter.example/"))                      // 指定主机地址
                .build();
        ApiService service = retrofit.create(ApiService.class);
        service.getGiftContentNum(packId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ArticleResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(final ArticleResponse response) {

                        // Every field comes from the first item of the list. An empty list makes
                        // get(0) throw inside onNext, which RxJava's subscriber wrapper reports to
                        // onError, so only the failure toast shows. Glide is given the
                        // application, so the load follows the application lifecycle rather than
                        // this activity's.
                        Glide.with(getApplication()).load(response.getData().getItems().get(0).getIcon()).into(iconView);
                        contentView.setText(response.getData().getItems().get(0).getName());
                        categoryView.setText(response.getData().getItems().get(0).getAuthor());
                        conMsgView.setText(response.getData().getItems().get(0).getContent());
                        useInstructView.setText(response.getData().getItems().get(0).getUsage());
                        gameInstructView.setText(response.getData().getItems().get(0).getNotice());

                        showItemList(response.getData().getItems().get(0).getImages());

                        // The listener is attached only once data exists, and the anonymous
                        // classes capture the final response so the dialog and the copy action
                        // read the code from it.
                        getCdkButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Here login is judged by the "uname" entry, while the claim
                                // request below sends "userId" from the same "users_info" file. A
                                // null or empty uname opens LoginTjhActivity instead of the
                                // dialog.
                                SharedPreferences userInfo = getSharedPreferences("users_info", Context.MODE_PRIVATE);
                                String uname = userInfo.getString("uname",null);
                                if (uname == null || "".equals(uname)) {
                                    Intent intent = new Intent(getApplicationContext(), LoginTjhActivity.class);
                                    startActivity(intent);
                                } else {
                                    // The dialog cannot be cancelled and has only the copy button,
                                    // so the only way to close it is the button that also sends
                                    // the claim request.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);

                                    builder.setMessage("礼包码为："+response.getData().getItems().get(0).getCode());
                                    builder.setTitle("领取成功");
                                    builder.setCancelable(false);
                                    builder.setPositiveButton("复制", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The code goes on the clipboard first and the claim
                                            // follows, so the copy and its toast happen even if
                                            // the claim later fails.
                                            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                            cmb.setText(response.getData().getItems().get(0).getCode());
                                            Toast.makeText(getApplicationContext(),"复制成功，马上领取了。",Toast.LENGTH_LONG).show();

                                            SharedPreferences userInfo = getSharedPreferences("users_info", Context.MODE_PRIVATE);
                                            // Read without a check; a missing entry gives null,
                                            // which is passed to receiveGift as is.
                                            String userId = userInfo.getString("userId",null);

                                            Retrofit retrofit = new Retrofit.Builder()
                                                    .addConverterFactory(GsonConverterFactory.create())   // 添加Gson转换器
                                                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())    // 添加RxJava转换器
                                                    .baseUrl(HttpConfig.resolve("https://m.giftcenter.example/"))                      // 指定主机地址
                                                    .build();
                                            ApiService service = retrofit.create(ApiService.class);
                                            // Uses the same thread setup, so both callbacks run on
                                            // the main thread: the server's info message on
                                            // success, a fixed failure toast on error.
                                            service.receiveGift(userId, packId)
                                                    .subscribeOn(Schedulers.newThread())
                                                    .observeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Subscriber<TipResponse>() {
                                                        @Override
                                                        public void onCompleted() {
                                                        }

                                                        @Override
                                                        public void onNext(TipResponse response) {
                                                            // This response parameter shadows the outer detail
                                                            // response; its info message is shown as returned.
                                                            Toast.makeText(getApplicationContext(), response.getInfo().getMessage(), Toast.LENGTH_SHORT).show();
                                                        }

                                                        @Override
                                                        public void onError(Throwable tr) {
                                                            Toast.makeText(getApplicationContext(), "领取失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                                        }
                                                    });
                                        }
                                    }).show();
                                }
                            }
                        });

                    }

                    @Override
                    public void onError(Throwable tr) {
                        Toast.makeText(getApplicationContext(), "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Builds the image list once per loaded detail: a vertical layout, GiftNumAdapter inside
     * LRecyclerViewAdapter, pull-to-refresh off and one divider.
     */
    public void showItemList(final List<ArticleResponse.ArticleList.Article.ArticleImage> item){

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);

        GiftNumAdapter innerAdapter = new GiftNumAdapter(item, this);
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
            }
        });

    }

    public void afterLoad() {

    }

}
