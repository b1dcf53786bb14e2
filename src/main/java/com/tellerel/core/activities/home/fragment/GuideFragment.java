/*
 * Fetches one list of guides from the store API when the view is created and shows it in a
 * recycler, with no paging and no pull-to-refresh. loadGuides sends the request, and its onNext
 * passes the items to showGuides. showGuides builds the adapter and a click handler that opens the
 * guide detail screen for the tapped entry.
 */
package com.tellerel.core.activities.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.core.R;
import com.gushenge.core.constants.http.HttpConfig;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.tellerel.core.activities.home.api.ApiService;
import com.tellerel.core.activities.home.model.GuideResponse;
import com.tellerel.core.activities.kezi.customview.recyclerview.adapter2.GonglueAdapter;
import com.tellerel.core.activities.kezi.ui.activity.GongLueContentActivity;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//攻略
public class GuideFragment extends Fragment {
    LRecyclerView recyclerView;
    LRecyclerViewAdapter adapter;

    public void loadGuides(){
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory( RxJavaCallAdapterFactory.create())
                .baseUrl(HttpConfig.resolve("https://m.store.example/"))
                .build();
        ApiService requestServices = retrofit.create(ApiService.class);
        // The last observeOn decides the delivery thread, so the callbacks run on the main thread.
        // A failed request ends in onError, which leaves the list as it was.
        requestServices.getGuides().subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GuideResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onStart() {
                        super.onStart();

                    }

                    @Override
                    public void onNext(GuideResponse bean) {
                        String str =bean.getData().getItems().get(0).getName() +"----------";
                        // Each response replaces the whole list with a fresh adapter, and nothing
                        // is kept between calls.
                        showGuides(bean.getData().getItems());
                    }
                });
    }

    /**
     * guideList is captured by the click listener, so a position indexes into the same list the
     * adapter was built from.
     */
    public void showGuides(List<GuideResponse.GuideList.Guide> guideList){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager( getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        GonglueAdapter guideAdapter = new GonglueAdapter(guideList,getContext());
        adapter = new LRecyclerViewAdapter(guideAdapter);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is switched off, so the list loads once per view creation.
        recyclerView.setPullRefreshEnabled(false);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), GongLueContentActivity.class);
                // The detail screen receives the guide id as a string under tribalId and the guide
                // name under title.
                intent.putExtra("tribalId",guideList.get(position).getId()+"");
                intent.putExtra("title", guideList.get(position).getName());
                startActivity(intent);
            }
        });

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_gonglue_tjh,container,false);
        // The recycler must be assigned before loadGuides, because showGuides writes to it when
        // the response arrives.
        recyclerView = v.findViewById(R.id.myrecycler);
        loadGuides();
        return v;
    }
}
