/*
 * Home screen with a bottom TabLayout whose tabs swap fragments into one container. onCreate
 * builds the fragment array once from TabUtils, then creates four custom tabs and selects the
 * first. Each selection replaces the container content and restyles every tab's icon and text. The
 * class also holds a channel check: it reads the channel name from the manifest meta-data, asks
 * the server whether that channel is switched on, and opens LaunchActivity when the answer is 1.
 */
package com.tellerel.core.activities.kezi.ui.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.core.R;
import com.gushenge.core.constants.http.HttpConfig;
import com.google.android.material.tabs.TabLayout;
import com.tellerel.core.activities.LaunchActivity;
import com.tellerel.core.activities.home.TabUtils;
import com.tellerel.core.activities.home.api.ApiService;
import com.tellerel.core.activities.home.model.LaunchSwitchResponse;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainActivity1 extends AppCompatActivity {

    private TabLayout tabLayout;
    /**
     * Built once in onCreate and reused, so switching tabs shows the same fragment instances again
     * rather than new ones.
     */
    private Fragment[] fragments;

    protected boolean whiteStatusBar = false;
    protected boolean lightStatusIcons = true;

    /**
     * Returns the manifest meta-data string for key. The result is an empty string only if the
     * package lookup fails, and null if the key is absent.
     */
    private String readMetaData(String key) {
        String msg = "";
        try {
            PackageManager packageManager = getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            msg = applicationInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return msg;
    }

    private void setupTabs() {
        // The listener below is registered before any tab is added, so selection changes made
        // while the tabs are built also reach it.
        tabLayout = findViewById(R.id.bottom_tab_layout);

        // 添加Tab切换监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 显示对应的Fragment
                showFragment(tab.getPosition());

                // Tab选中状态的图标和文字颜色更新
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    // Each tab needs a custom view holding tab_content_image and tab_content_text.
                    // The TabUtils icon arrays are indexed by tab position, so they need an entry
                    // for every tab.
                    View tabView = tabLayout.getTabAt(i).getCustomView();

                    // 使用 tabView 查找子控件
                    ImageView imageView = tabView.findViewById(R.id.tab_content_image);
                    TextView textView = tabView.findViewById(R.id.tab_content_text);

                    // Example: selecting position 2 gives tab 2 its selected icon and black text,
                    // and tabs 0, 1 and 3 their plain icon and dark grey text.
                    if (i == tab.getPosition()) {
                        // 选中状态：可以设置不同图标
                        imageView.setImageResource(TabUtils.tabSelectedIcons[i]);
                        textView.setTextColor(getResources().getColor(android.R.color.black));
                    } else {
                        // 未选中状态
                        imageView.setImageResource(TabUtils.tabIcons[i]);
                        textView.setTextColor(getResources().getColor(android.R.color.darker_gray));
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });


        // 创建4个Tab
        for (int i = 0; i < 4; i++) {
            // Four tabs, positions 0 to 3, each with the view TabUtils.createTabView builds for
            // its index.
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(TabUtils.createTabView(this, i));
            tabLayout.addTab(tab);
        }

        // 默认选中第一个Tab
        tabLayout.getTabAt(0).select();
    }

    /**
     * 显示指定位置的Fragment
     */
    private void showFragment(int position) {
        // Positions 0 to 4 map to the same array index; any other position leaves fragment null
        // and nothing changes. The four tabs only ever produce 0 to 3.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = fragments[0];
                break;
            case 1:
                fragment = fragments[1];
                break;
            case 2:
                fragment = fragments[2];
                break;
            case 3:
                fragment = fragments[3];
                break;
            case 4:
                fragment = fragments[4];
                break;
        }

        // replace removes whatever is in home_container and adds this fragment; commit schedules
        // the transaction rather than running it at once.
        if (fragment != null) {
            // 使用 replace 切换Fragment
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.home_container, fragment)
                    .commit();
        }
    }



    public void  checkChannelAndLaunch() {
        // The channel comes from the UMENG_CHANNEL meta-data entry and is sent as is, even when it
        // is empty or null.
        String channel = readMetaData("UMENG_CHANNEL");
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(HttpConfig.resolve("https://m.gamehub.example/"))
                .build();

        ApiService apiService = retrofit.create(ApiService.class);
        // Same threading as the other requests: the result arrives on the main thread.
        apiService.getChannelStatus(channel,"1722")// 参数：渠道，游戏id
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LaunchSwitchResponse>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(LaunchSwitchResponse response) {
                        // Only a status of 1 opens LaunchActivity; this screen is not finished, so
                        // it stays underneath. Any other status leaves the user here.
                        if(response.getData().getStatus() == "1" || "1".equals(response.getData().getStatus())){
                            Intent intent = new Intent(getApplicationContext(), LaunchActivity.class);
                            startActivity(intent);
                        }

                    }
                });

    }

    /**
     * The same status bar routine as the other screens: a colour or translucent flag chosen by API
     * level, then on API 23 and up a second visibility call that replaces the first one's flags.
     */
    protected void applyStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Ask status bar to be transparent
            Window w = getWindow();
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment array must exist before setupTabs, because selecting the first tab calls
        // showFragment, which indexes it.
        setContentView(R.layout.activity_main1);
        // 初始化 Fragments 数组
        fragments = TabUtils.createFragments();
        // 配置底部导航
        setupTabs();

        // Runs after the tabs are built and changes only the window's status bar flags and colour.
        applyStatusBar();
    }
}
