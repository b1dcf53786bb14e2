/*
 * Builds the home screen from several parts: a privacy consent dialog, an image banner, a tab
 * pager holding one guide page, shortcut buttons, and a goods list. The goods list grows by one
 * page each time the outer scroll view reaches its bottom. onCreateView wires the views, runs
 * checkPrivacy, then starts loadBanners and loadGoods. Banner data flows through bannerList into
 * setupBanner, while goods pages are appended to goodsList and drawn by setupGoodsList. Consent is
 * kept in preferences as an accepted flag plus a version code. The sell and favourites buttons
 * read userId from the users_info preferences to choose between the login screen and their target
 * screen.
 */
package com.tellerel.core.activities.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.core.R;
import com.gushenge.core.constants.http.HttpConfig;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.tabs.TabLayout;
import com.tellerel.core.activities.home.api.ApiService;
import com.tellerel.core.activities.home.model.GoodsListResponse;
import com.tellerel.core.activities.home.model.HomeResponse;
import com.tellerel.core.activities.kezi.customview.recyclerview.adapter2.GoodsAdapter;
import com.tellerel.core.activities.kezi.ui.activity.ContactServiceActivity;
import com.tellerel.core.activities.kezi.ui.activity.GiftActivity;
import com.tellerel.core.activities.kezi.ui.activity.GoodsContentActivity;
import com.tellerel.core.activities.kezi.ui.activity.LoginTjhActivity;
import com.tellerel.core.activities.kezi.ui.activity.MyCollentActivity;
import com.tellerel.core.activities.kezi.ui.activity.PrivacyDialog;
import com.tellerel.core.activities.kezi.ui.activity.PrivacyPolicyActivity;
import com.tellerel.core.activities.kezi.ui.activity.SellIdActivity;
import com.tellerel.core.activities.kezi.ui.activity.TermsActivity;
import com.tellerel.core.activities.kezi.ui.utils.AppUtils;
import com.tellerel.core.activities.kezi.ui.utils.PrefsUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//首页
public class HomeFragment extends Fragment {
    /**
     * Assigned in onCreateView before any request starts, because setupBanner configures it from
     * the response callback.
     */
    Banner banner;
    /**
     * Starts as an empty instance and is replaced by each banner response in onNext.
     */
    HomeResponse bannerResponse = new HomeResponse();
    /**
     * Read both when the banner adapter is built and inside onBindView, so it must be set before
     * setupBanner runs.
     */
    List<HomeResponse.HomeSection.HomeBanner> bannerList;
    LRecyclerView recyclerView;
    LRecyclerViewAdapter adapter;
    LinearLayout tribalButton,giftButton,collectButton,serviceButton;
    NestedScrollView scrollView;
    LinearLayout loadView;
    TextView tipsView;

    /**
     * Holds the goods from every page loaded since the view was last created. It is reset together
     * with page in onCreateView.
     */
    List<GoodsListResponse.SearchResult.GoodsItem> goodsList = new ArrayList<>();
    int page = 1;
    /**
     * The version code saved with the last consent answer. It is compared with currentVersion to
     * decide whether to ask again.
     */
    private long savedVersion;
    private long currentVersion;
    private boolean privacyAccepted =false;
    /**
     * Preference keys for the accepted flag and for the version at which the user last answered.
     */
    private String privacyKey ="sp_privacy";
    private String versionKey="sp_version_code";
    private List<Fragment> fragmentList = new ArrayList<>();


    //检测是否已查看过隐私政策
    private void checkPrivacy() {
        // The dialog is skipped only when consent was given and saved for this exact version. For
        // example, a saved version of 5 with a current version of 6 shows the dialog again, and so
        // does any earlier refusal.
        currentVersion = AppUtils.getVersionCode(getContext());
        savedVersion =(long) PrefsUtils.get(getContext(),versionKey,0L);
        privacyAccepted = (boolean) PrefsUtils.get(getContext(),privacyKey,false);
        if (privacyAccepted && savedVersion==currentVersion){

        }else{
            showPrivacyDialog();
        }
    }

    //隐私政策弹窗
    private void showPrivacyDialog() {
        // The dialog's views are looked up and the dialog is shown first. The text spans and the
        // width are applied while it is already showing.
        final PrivacyDialog dialog = new PrivacyDialog(getActivity());
        TextView tipsTv = dialog.findViewById(R.id.tv_privacy_tips);
        TextView noBtn = dialog.findViewById(R.id.btn_exit);
        TextView yesBtn = dialog.findViewById(R.id.btn_enter);
        dialog.show();
        //隐私政策文本
        String tipsStr = getResources().getString(R.string.privacy_tips);
        //许可协议
        String keyStr1 = getResources().getString(R.string.privacy_tips_key1);
        //隐私政策key
        String keyStr2 = getResources().getString(R.string.privacy_tips_key2);
        //协议文本的位置
        int keyStr1Index = tipsStr.indexOf(keyStr1);
        //隐私政策的开始位置
        int keyStr2Index = tipsStr.indexOf(keyStr2);
        //设置部分文字字体颜色
        SpannableString spannableString = new SpannableString(tipsStr);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.text_sticker_orange_easy_photos));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.text_sticker_orange_easy_photos));
        // Both key strings must occur in the tips text, since indexOf returns -1 otherwise and
        // setSpan rejects a negative start. Each span covers exactly its key, from the index to
        // the index plus the key's length. EXCLUSIVE_INCLUSIVE lets text inserted at the key's end
        // join the span.
        spannableString.setSpan(foregroundColorSpan1,keyStr1Index,keyStr1Index+keyStr1.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(foregroundColorSpan2,keyStr2Index,keyStr2Index+keyStr2.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置部分文字加大
        spannableString.setSpan(new AbsoluteSizeSpan(18,true),keyStr1Index,keyStr1Index+keyStr1.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The size is 18 in density-independent units, because the second argument is true.
        spannableString.setSpan(new AbsoluteSizeSpan(18,true),keyStr2Index,keyStr2Index+keyStr2.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置点击事件
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The first key opens the terms screen and the second opens the privacy policy
                // screen. The dialog is not dismissed, so it is still there when the user comes
                // back.
                Intent intent = new Intent(getContext(), TermsActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The underline is removed, while the colour and size spans still mark the key
                // text.
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getContext(), PrivacyPolicyActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // These spans receive taps only because LinkMovementMethod is set on the TextView below.
        spannableString.setSpan(clickableSpan1,keyStr1Index,keyStr1Index+keyStr1.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(clickableSpan2,keyStr2Index,keyStr2Index+keyStr2.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置点击后的颜色，为透明，否则会一直出现高亮
        tipsTv.setHighlightColor(Color.TRANSPARENT);
        //开始响应点击事件
        tipsTv.setMovementMethod(LinkMovementMethod.getInstance());
        tipsTv.setText(spannableString);

        Display d = getActivity().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // The width is 80% of the screen width, truncated to an int; on a display 1080 px wide
        // that is 864 px. The height is left unchanged.
        p.width = (int) (d.getWidth() * 0.8); //宽度设置为屏幕的0.8
        dialog.getWindow().setAttributes(p);     //设置生效
        //取消同意隐私政策
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Declining also saves the current version, but with the flag false the dialog
                // appears again on every later check until it is accepted.
                PrefsUtils.put(getContext(),versionKey,currentVersion);
                PrefsUtils.put(getContext(),privacyKey,false);
            }
        });
        //同意隐私政策
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Accepting saves the version with the flag true, so the dialog stays hidden until
                // the app's version code changes.
                PrefsUtils.put(getContext(),versionKey,currentVersion);
                PrefsUtils.put(getContext(),privacyKey,true);
            }
        });
    }

    //加载轮播图
    public void loadBanners(){
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory( RxJavaCallAdapterFactory.create())
                .baseUrl(HttpConfig.resolve("https://m.store.example/"))
                .build();
        ApiService requestServices = retrofit.create(ApiService.class);
        // The last observeOn decides delivery, so onNext runs on the main thread and can set up
        // the banner view. A failed request reaches onError and leaves the banner unset.
        requestServices.getBanners().subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HomeResponse bean) {
                        bannerResponse = bean;
                        // bannerList is set before setupBanner, which reads it both for the
                        // adapter and for each bound image.
                        bannerList =  bean.getSection().getBanners();
                        setupBanner();

                    }
                });
    }

    //加载商品
    public void loadGoods(){
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory( RxJavaCallAdapterFactory.create())
                .baseUrl(HttpConfig.resolve("https://m.store.example/"))
                .build();
        ApiService requestServices = retrofit.create(ApiService.class);
        requestServices.getGoods(page).subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GoodsListResponse>() {
                    @Override
                    public void onCompleted() {
                        loadView.setVisibility(View.GONE);
                    }




                    @Override
                    public void onError(Throwable e) {
                        loadView.setVisibility(View.GONE);
                        Toast.makeText(loadView.getContext(), "网络错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(GoodsListResponse bean) {
                        // Each page is appended. With 10 items on page 1 and 10 on page 2, the
                        // list holds 20, and setupGoodsList rebuilds the adapter over all of them.
                        for (int i = 0; i < bean.getData().getItems().size(); i++) {
                            goodsList.add(bean.getData().getItems().get(i));
                        }

                        setupGoodsList();
                        // An empty page marks the recycler as having no more items.
                        if (bean.getData().getItems().isEmpty()) recyclerView.setNoMore(true);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading view is shown on subscribe and hidden on completion or error.
                        loadView.setVisibility(View.VISIBLE);
                    }
                });
    }

    //显示商品列表
    public void setupGoodsList(){
        // This runs after every page, so the layout manager, adapter, click handler and scroll
        // listener are all replaced each time. setOnScrollChangeListener keeps only the latest
        // listener.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager( getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        GoodsAdapter myAdapter = new GoodsAdapter(goodsList,getContext());
        adapter = new LRecyclerViewAdapter(myAdapter);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), GoodsContentActivity.class);
                intent.putExtra("content_id",goodsList.get(position).getId()+"");
                startActivity(intent);
            }
        });
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(false);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // h is the furthest the scroll view can scroll, which is the content height minus
                // the viewport height. With content 3000 px tall and a viewport 1800 px tall, h is
                // 1200, and reaching scrollY 1200 requests the next page.
                int h =v.getChildAt(0).getMeasuredHeight()-v.getMeasuredHeight();

                // The test needs exact equality, so only scroll events that land right at the
                // bottom start a load. Each such event raises page by one.
                if (scrollY ==h){
                    page++;
                    loadGoods();
                    // The notify runs at once, before the new page arrives. It is the response
                    // that rebuilds the adapter with the new items.
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    //设置轮播图
    public void setupBanner(){
        banner.setAdapter(new BannerImageAdapter<HomeResponse.HomeSection.HomeBanner>(bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeResponse.HomeSection.HomeBanner data, int position, int size) {
                // Each image is loaded from its banner's URL with 30 px rounded corners, which
                // matches the 30 px outline radius set below.
                Glide.with(holder.itemView)
                        .load(bannerList.get(position).getUrl())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);

            }
        })
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(getContext()))
                .setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30);
                    }
                });
        // Clipping to the rounded outline gives the banner view itself rounded corners, not only
        // each image inside it.
        banner.setClipToOutline(true);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home_page,container,false);
        banner = v.findViewById(R.id.banner);
        // checkPrivacy builds its dialog from getActivity(), so the fragment must be attached to
        // its activity, which it is during onCreateView.
        checkPrivacy();
        //商品RecyclerView
        recyclerView = v.findViewById(R.id.myrecycler);

        //商品旁边的几个按钮
        tribalButton = v.findViewById(R.id.tribalButton);
        scrollView = v.findViewById(R.id.scroll_view);
        serviceButton =  v.findViewById(R.id.service_chat);
        loadView = v.findViewById(R.id.load_view);

        //ViewPager 指南
        final Fragment[] fragments = {
                new GuideFragment(),
        };
        // titles needs one entry per page, because getPageTitle indexes it by the same position as
        // fragments.
        final String[] titles = {"攻略",};
        TabLayout tabLayout = v.findViewById(R.id.tab_layout);
        ViewPager viewPager = v.findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public @NotNull Fragment getItem(int position) {
                return fragments[position];
            }

            // With an empty body, a page's fragment is not removed when it leaves the pager's
            // range.
            @Override
            public void destroyItem(@NonNull @NotNull ViewGroup container, int position, @NonNull @NotNull Object object) {

            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // Selects the first tab explicitly. getTabAt(0) exists because the pager has at least one
        // page.
        tabLayout.getTabAt(0).select();


        //客服
        serviceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ContactServiceActivity.class);
                startActivity(intent);
            }
        });


        //出售账号
        tribalButton.setOnClickListener((l)->{
            // A missing or empty userId in the users_info preferences counts as logged out and
            // leads to the login screen instead of the sell screen.
            SharedPreferences sharedPref = getActivity().getSharedPreferences("users_info", Context.MODE_PRIVATE);
            String userId = sharedPref.getString("userId", null);
            if (userId == null || "".equals(userId)){
                //未登录，跳登录
                Intent intent = new Intent(getContext(), LoginTjhActivity.class);
                startActivity(intent);

            }else {

                Intent intent = new Intent(getContext(), SellIdActivity.class);
                startActivity(intent);
            }

        });

        //福利
        giftButton = v.findViewById(R.id.gift_btn);
        giftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), GiftActivity.class);
                startActivity(intent);
            }
        });

        //我的收藏
        collectButton = v.findViewById(R.id.goto_collent);
        collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same login check as the sell button, here guarding the favourites screen.
                SharedPreferences sharedPref = getActivity().getSharedPreferences("users_info", Context.MODE_PRIVATE);
                String userId = sharedPref.getString("userId", null);

                if (userId == null || "".equals(userId)){
                    Intent intent = new Intent(getContext(), LoginTjhActivity.class);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(getContext(), MyCollentActivity.class);
                    startActivity(intent);
                }


            }
        });
        // The banner and goods requests run at the same time, and each callback updates only its
        // own part of the screen.
        loadBanners();//banner
        // page and goodsList outlive the view, so they are reset before loading. Otherwise a
        // recreated view would append page 1 after the earlier pages.
        page = 1;
        goodsList.clear();
        loadGoods();//商品
        return v;
    }
}
