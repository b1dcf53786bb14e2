/*
 * Shows a tribe's posts. The title comes from the tribalName extra, and loadPosts fetches a
 * MessageResponse for the tribalId extra. The recycler gets its layout manager in onCreate but has
 * no adapter until the response arrives, at which point onNext attaches a TribalContentAdapter
 * over the returned items.
 */
package com.tellerel.core.activities.kezi.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.R;
import com.gushenge.core.constants.http.HttpConfig;
import com.tellerel.core.activities.home.api.ApiService;
import com.tellerel.core.activities.home.model.MessageResponse;
import com.tellerel.core.activities.kezi.customview.recyclerview.adapter2.TribalContentAdapter;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 部落详情：部落名和部落里的帖子（extra tribalId、tribalName）。
 */
public class TribalContentActivity extends AppCompatActivity {

    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tribalcontent_tjh);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("tribalName"));
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.myrecycler);
        // Only the layout manager is set here, so the list draws nothing until loadPosts supplies
        // an adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadPosts(getIntent().getStringExtra("tribalId"));
    }

    public void loadPosts(String tribalId) {
        // Each call builds its own Retrofit client, with Gson and RxJava call adapters, against
        // the base URL returned by HttpConfig.resolve.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(HttpConfig.resolve("https://m.store.example/"))
                .build();
        // The request runs on a new thread, and results come back on the main thread so that
        // setAdapter can touch the view.
        retrofit.create(ApiService.class).getTribalContent(tribalId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MessageResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A failed request leaves the list without an adapter, so the screen shows
                    // only the title.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(MessageResponse response) {
                        // Each response installs a new adapter outright instead of updating an
                        // existing one.
                        recyclerView.setAdapter(new TribalContentAdapter(response.getData().getItems(), TribalContentActivity.this));
                    }
                });
    }
}
