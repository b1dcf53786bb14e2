/*
 * Shows the comments for one game and lets a signed-in user go on to write one. onCreate reads the
 * title_name and comment_id extras, shows the title and calls loadComments. loadComments fetches
 * the comments for commentId through ApiService and passes them to showComments, which fills the
 * LRecyclerView. The write button checks the stored user name and opens either the login screen or
 * WriteCommentActivity with the same two extras.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.core.R;
import com.gushenge.core.constants.http.HttpConfig;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.tellerel.core.activities.home.model.CommentResponse;
import com.tellerel.core.activities.home.api.ApiService;
import com.tellerel.core.activities.kezi.customview.recyclerview.adapter2.CommentAdapter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class CommentActivity extends AppCompatActivity {
    LRecyclerView commentList;
    TextView titleView;
    /**
     * Both come from the starting intent and are null if the extra is missing; commentId is sent
     * to the server and passed on to WriteCommentActivity.
     */
    String titleName, commentId;
    Button writeButton;
    RelativeLayout backButton;
    protected boolean whiteStatusBar = false;

    protected boolean lightStatusBarIcons = true;

    /**
     * Set by showComments to the LRecyclerViewAdapter that wraps the CommentAdapter.
     */
    LRecyclerViewAdapter commentAdapter;
    /**
     * A new Retrofit client is built for each load; a failed load leaves the list empty and says
     * so in a toast.
     */
    public void loadComments(){
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).baseUrl(HttpConfig.resolve("https://m.app.example/")).build();
        ApiService request = retrofit.create(ApiService.class);
        // Work starts on a new thread; the last observeOn delivers onNext and onError on the main
        // thread, where showComments touches views.
        request.getCommentList(commentId).subscribeOn(Schedulers.newThread()).observeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CommentResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(getApplicationContext(), "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(CommentResponse result) {
                // The response must carry a page; its comment list goes to showComments unchanged.
                List<CommentResponse.CommentPage.Comment> ret = result.getPage().getComments();
                showComments(ret);
            }
        });
    }
    /**
     * Each call sets a new layout manager and adapter but adds one more divider decoration to
     * those already on the list; it runs once per successful load.
     */
    public void showComments(List<CommentResponse.CommentPage.Comment> comments){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        commentList.setLayoutManager(linearLayoutManager);
        CommentAdapter commentAdapter1 = new CommentAdapter(comments, CommentActivity.this);
        commentAdapter = new LRecyclerViewAdapter(commentAdapter1);
        commentList.setAdapter(commentAdapter);
        // Pull-to-refresh is off, so comments load only through loadComments.
        commentList.setPullRefreshEnabled(false);

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_066)
                .setPadding(R.dimen.dp_10)
                .setColorResource(R.color.bg_f5)
                .build();
        commentList.addItemDecoration(divider);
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
        // As in BuyAcitivity, this call replaces the flags set above, so LAYOUT_STABLE is no
        // longer set.
        if (currentVersion >= Build.VERSION_CODES.M && lightStatusBarIcons) {
            View decorView = getWindow().getDecorView();
            int option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            decorView.setSystemUiVisibility(option);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_comment_tjh);
        setStatusBarStyle();
        titleName = getIntent().getStringExtra("title_name");
        commentId = getIntent().getStringExtra("comment_id");
        titleView = findViewById(R.id.title);
        writeButton = findViewById(R.id.write_comment);
        titleView.setText(titleName);
        // Found before loadComments runs, so showComments has the view when the response arrives.
        commentList = findViewById(R.id.myrecycler);
        commentList.setNestedScrollingEnabled(false);
        backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Called only here, so the list is fetched once per activity instance.
        loadComments();

        writeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sp = getSharedPreferences("users_info", MODE_PRIVATE);
                String userName = sp.getString("uname", null);
                // A missing or empty stored user name leads to LoginTjhActivity instead of the
                // editor.
                if(userName == null || "".equals(userName)){
                    Intent intent = new Intent(getApplicationContext(), LoginTjhActivity.class);
                    startActivity(intent);
                }
                else{
                    Intent intent = new Intent(getApplicationContext(), WriteCommentActivity.class);
                    // The same title and id are forwarded so the editor works on this game.
                    intent.putExtra("title_name", titleName);
                    intent.putExtra("comment_id", commentId);
                    startActivity(intent);
                }
            }
        });
    }
}
