/*
 * Lets the user post a comment for the comment_id extra. The trimmed text is checked for
 * emptiness, then submit sends the id, the stored user name and the text. Each response's message
 * is shown as a toast. On code 1 the comment list is reopened with the same extras, and this
 * screen finishes.
 */
package com.tellerel.core.activities.kezi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.core.binding.WriteCommentBinding;
import com.gushenge.core.constants.http.HttpConfig;
import com.tellerel.core.activities.home.api.ApiService;
import com.tellerel.core.activities.home.model.ApiResult;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 写评论（extra title_name、comment_id），发表后回到评论列表。
 */
public class WriteCommentActivity extends AppCompatActivity {

    WriteCommentBinding binding;
    /**
     * These are kept from the intent so that submit and the reopened CommentActivity both receive
     * the same values.
     */
    String titleName, commentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WriteCommentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        titleName = getIntent().getStringExtra("title_name");
        commentId = getIntent().getStringExtra("comment_id");
        binding.titleText.setText(titleName);
        binding.backButton.setOnClickListener(v -> finish());
        binding.writeCommentButton.setOnClickListener(v -> {
            // Because of trim(), input that is only whitespace counts as empty, and the trimmed
            // text is what gets sent.
            String content = binding.contentEdit.getText().toString().trim();
            if (content.isEmpty()) {
                Toast.makeText(getApplicationContext(), "内容不能为空", Toast.LENGTH_SHORT).show();
            } else {
                submit(content);
            }
        });
    }

    public void submit(String content) {
        // This is null if uname was never saved to users_info, and it is passed on unchanged.
        String userName = getSharedPreferences("users_info", MODE_PRIVATE).getString("uname", null);
        // A new Retrofit client is built for each submission, with its base URL passed through
        // HttpConfig.resolve.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(HttpConfig.resolve("https://m.app.example/"))
                .build();
        // The call runs on a new thread and reports back on the main thread, where the toast and
        // the navigation happen.
        retrofit.create(ApiService.class).writeComment(commentId, userName, content)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A failed request shows nothing and keeps the typed text in place.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ApiResult result) {
                        Toast.makeText(getApplicationContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
                        if (result.getCode() == 1) {
                            // 重新打开评论列表，新评论就在里面
                            Intent intent = new Intent(getApplicationContext(), CommentActivity.class);
                            intent.putExtra("title_name", titleName);
                            intent.putExtra("comment_id", commentId);
                            // With CLEAR_TOP, if a CommentActivity is already in the task, the
                            // activities above it are closed instead of a new list being stacked
                            // on top.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }
}
