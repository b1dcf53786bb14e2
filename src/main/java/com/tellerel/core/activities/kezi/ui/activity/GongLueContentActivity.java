/*
 * Shows one guide. The title is taken from the intent, then loadGuide fetches an ArticleResponse
 * whose first item supplies the body text and the images for the list. Tapping an image opens it
 * full-size in a dialog. Views must be found in onCreate before loadGuide runs, because the
 * response callback writes to contentView and imageList.
 */
package com.tellerel.core.activities.kezi.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.core.R;
import com.gushenge.core.constants.http.HttpConfig;
import com.tellerel.core.activities.home.api.ApiService;
import com.tellerel.core.activities.home.model.ArticleResponse;
import com.tellerel.core.activities.kezi.customview.recyclerview.ImageRecyclerView;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 攻略详情：标题、正文和配图（extra tribalId 是攻略 id，title 是标题），点图片看大图。
 */
public class GongLueContentActivity extends AppCompatActivity {

    TextView contentView;
    ImageRecyclerView imageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gonglue_content_tjh);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        contentView = findViewById(R.id.content);
        imageList = findViewById(R.id.img_recycler);
        // The listener gets the tapped position and image, and passes only the image's URL on to
        // showImage.
        imageList.getAdapter().setItemClickListener((position, image) -> showImage(image.getUrl()));
        loadGuide(getIntent().getStringExtra("tribalId"));
    }

    public void loadGuide(String guideId) {
        // A new Retrofit client is built on each call, using Gson to parse the body and RxJava
        // call adapters; the base URL passes through HttpConfig.resolve first.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(HttpConfig.resolve("https://m.store.example/"))
                .build();
        // The request runs on a new thread and the result is delivered on the main thread, which
        // the view updates in onNext require.
        retrofit.create(ApiService.class).getGuideContent(guideId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ArticleResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A failed request leaves the body text and the image list as they were.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ArticleResponse response) {
                        // Expects at least one item in the response, and reads only the item at
                        // index 0.
                        ArticleResponse.ArticleList.Article guide = response.getData().getItems().get(0);
                        contentView.setText(guide.getContent());
                        imageList.getAdapter().addItems(guide.getImages());
                    }
                });
    }

    //大图
    private void showImage(String url) {
        // Builds a plain dialog whose only content is an ImageView that Glide fills
        // asynchronously; tapping the image dismisses the dialog.
        Dialog dialog = new Dialog(this);
        ImageView imageView = new ImageView(this);
        Glide.with(this).load(url).into(imageView);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView);
        dialog.show();
    }
}
