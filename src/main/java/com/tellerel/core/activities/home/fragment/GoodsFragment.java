/*
 * Shows a paged list of goods from the store API and opens a detail screen for the tapped item.
 * onCreateView resets page and goodsList, then calls loadGoods. Each response is appended to
 * goodsList, and setupList rebuilds the recycler's adapter over that whole list. setupList also
 * registers a load-more listener that raises page and calls loadGoods again, so the list grows one
 * page per load-more until an empty page marks the end.
 */
package com.tellerel.core.activities.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.core.R;
import com.gushenge.core.constants.http.HttpConfig;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.tellerel.core.activities.home.api.ApiService;
import com.tellerel.core.activities.home.model.GoodsListResponse;
import com.tellerel.core.activities.kezi.customview.recyclerview.adapter2.GoodsAdapter;
import com.tellerel.core.activities.kezi.ui.activity.GoodsContentActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//账号分栏
public class GoodsFragment extends Fragment {

    /**
     * Assigned in onCreateView before loadGoods starts, because the response callbacks write to
     * it.
     */
    LRecyclerView recyclerView;
    LRecyclerViewAdapter adapter;
    /**
     * Page starts at 1 and rises with each load-more; it is reset when the view is recreated.
     */
    int page = 1;
    /**
     * Collects every page fetched since the view was last created. The adapter and the click
     * handler both read this same list, so a clicked position maps straight to its entry.
     */
    List<GoodsListResponse.SearchResult.GoodsItem> goodsList = new ArrayList<>();
    public void loadGoods(){
        // A new Retrofit client and service proxy are built for each request. Gson maps the body
        // onto GoodsListResponse, and the RxJava call adapter turns the call into an Observable.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory( RxJavaCallAdapterFactory.create())
                .baseUrl(HttpConfig.resolve("https://m.store.example/"))
                .build();
        ApiService requestServices = retrofit.create(ApiService.class);
        // Only the last observeOn sets the delivery thread, so every callback below runs on the
        // Android main thread, where touching views is allowed.
        requestServices.getGoods(page).subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GoodsListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(recyclerView.getContext(), "网络错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();

                    }

                    @Override
                    public void onNext(GoodsListResponse bean) {
                        // Items are appended, not replaced. If page 1 returns 10 items and page 2
                        // returns 10, goodsList holds 20 and the rebuilt adapter shows all 20.
                        for (int i = 0; i < bean.getData().getItems().size(); i++) {
                            goodsList.add(bean.getData().getItems().get(i));
                        }

                        setupList();
                        // An empty page tells the recycler that no more items follow.
                        if (bean.getData().getItems().isEmpty()) recyclerView.setNoMore(true);
                    }
                });
    }

    public void setupList(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager( getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        GoodsAdapter myAdapter = new GoodsAdapter(goodsList,getContext());
        adapter = new LRecyclerViewAdapter(myAdapter);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), GoodsContentActivity.class);
                // The id is sent as a string extra under content_id, converted by appending an
                // empty string.
                intent.putExtra("content_id",goodsList.get(position).getId()+"");
                startActivity(intent);
            }
        });
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //查看更多
                page+=1;
                // page is raised before this call so the request fetches the next page. The notify
                // call runs at once, before the response arrives.
                loadGoods();
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.viewpager_shangpin_tjh, container, false);
        recyclerView = v.findViewById(R.id.myrecycler);
        // The fragment's fields outlive its view, so page and list are reset here. Without the
        // clear, a recreated view would append page 1 again after the earlier pages.
        page = 1;
        goodsList.clear();
        loadGoods();
        return v;
    }
}
