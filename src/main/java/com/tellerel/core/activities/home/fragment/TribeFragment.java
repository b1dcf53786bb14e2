/*
 * Loads a list of tribes once when the view is created and shows it in a recycler, with a loading
 * view visible while the request runs. loadTribes subscribes to the tribes request, and onStart
 * shows the loading view. onNext passes the items to setupTribes, and onCompleted or onError hides
 * the loading view again, onError also showing a network-error toast. setupTribes builds the
 * adapter and a click handler that opens the tribe detail screen.
 */
package com.tellerel.core.activities.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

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
import com.tellerel.core.activities.home.model.TribeResponse;
import com.tellerel.core.activities.kezi.customview.recyclerview.adapter2.GameCardAdapter;
import com.tellerel.core.activities.kezi.ui.activity.TribalContentActivity;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TribeFragment extends Fragment {
    LRecyclerView recyclerView;
    LRecyclerViewAdapter adapter;

    /**
     * Must be assigned before loadTribes runs, because onStart makes it visible as soon as the
     * subscription begins.
     */
    LinearLayout loadView;

    //加载部落列表
    public void loadTribes(){
        // A new Retrofit client and service proxy are built on each call. Gson maps the body, and
        // the RxJava adapter turns the call into an Observable.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory( RxJavaCallAdapterFactory.create())
                .baseUrl(HttpConfig.resolve("https://m.store.example/"))
                .build();
        ApiService requestServices = retrofit.create(ApiService.class);
        // The last observeOn decides delivery, so all four callbacks run on the main thread and
        // can change views.
        requestServices.getTribes().subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TribeResponse>() {
                    @Override
                    public void onCompleted() {
                        loadView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadView.setVisibility(View.GONE);
                        // On failure the loading view is hidden first, then a short 网络错误 (network
                        // error) toast is shown.
                        Toast.makeText(loadView.getContext(), "网络错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(TribeResponse bean) {
                        // Each response replaces the list with a new adapter, so nothing builds up
                        // across calls.
                        setupTribes(bean.getData().getItems());
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        loadView.setVisibility(View.VISIBLE);
                    }
                });
    }

    //显示部落列表
    public void setupTribes(List<TribeResponse.TribeList.Tribe> tribalList){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager( getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        GameCardAdapter tribeAdapter = new GameCardAdapter(tribalList,getContext());
        adapter = new LRecyclerViewAdapter(tribeAdapter);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is off, so the list loads again only when the view is recreated.
        recyclerView.setPullRefreshEnabled(false);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), TribalContentActivity.class);
                // Both extras are sent as strings by appending an empty string, so a null name
                // would arrive as the text "null".
                intent.putExtra("tribalId",tribalList.get(position).getId()+"");
                intent.putExtra("tribalName", tribalList.get(position).getName()+"");
                startActivity(intent);
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.activity_tribal_tjh, container, false);
        recyclerView =  v.findViewById(R.id.recycler);
        loadView = v.findViewById(R.id.load_view);
        loadTribes();//加载部落

        return v;
    }

}
