/*
 * Decides which screen opens at launch. onCreate starts a background thread that fetches the
 * device's public IP, then returns to the main thread and calls navigateNext. navigateNext sends
 * the channel from the app's meta-data and that IP to getLaunchType. A type of "1" opens
 * LaunchActivity, any other value opens MainActivity1, and either way this activity finishes; on a
 * network error it only shows a toast and stays.
 */
package com.tellerel.core.activities.kezi.ui.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.core.R;
import com.gushenge.core.constants.http.HttpConfig;
import com.tellerel.core.activities.LaunchActivity;
import com.tellerel.core.activities.home.model.LaunchSwitchResponse;
import com.tellerel.core.activities.home.api.ApiService;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class StartActivity extends AppCompatActivity {

    // 获取本机公网IP
    public static String fetchPublicIp() {
        String ip = "";
        try {
            URL url = new URL(HttpConfig.resolve("http://pv.sohu.com/cityjson?ie=utf-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            if (connection.getResponseCode() == 200) {
                InputStream in = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "utf-8"));
                StringBuilder all = new StringBuilder();
                // ip also serves as the line buffer, so it is null once reading ends
                while ((ip = reader.readLine()) != null){
                    // readLine strips line endings, so a newline is added back after each line.
                    all.append(ip + "\n");
                }
                in.close();
                // Takes the text from the first "{" to the first "}", so a reply with nested
                // braces is cut short; with no "{" there is no json and ip stays null.
                String json = all.indexOf("{") < 0 ? null : all.substring(all.indexOf("{"), all.indexOf("}")+1);
                if(json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        ip = jsonObject.optString("cip");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (MalformedURLException e){
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return  ip;
    }

    /**
     * Looks up the string meta-data value for key s in the manifest through the package manager.
     * It returns "" if the package lookup fails, and null if the key is absent, as
     * Bundle.getString does.
     */
    private String readMetaData(String s) {
        String ops = "";
        try {
            ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(),PackageManager.GET_META_DATA);
            ops = appInfo.metaData.getString(s);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return ops;
    }

    /**
     * publicIp comes from fetchPublicIp and may be null or "".
     */
    public void navigateNext(String publicIp) {
        // May be null or "", as readMetaData can return either.
        String channel = readMetaData("UMENG_CHANNEL");
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(HttpConfig.resolve("http://www.portal.example/"))
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        // subscribeOn starts the call on a new thread, and the final observeOn delivers onNext and
        // onError on the main thread, where startActivity and toasts run.
        apiService.getLaunchType(channel, publicIp)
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
                        // The user stays on this screen after a network error; nothing retries the
                        // request.
                        Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onNext(final LaunchSwitchResponse response) {
                        // The equals check matches any type string with the content "1", even if
                        // it is not the same object. For example "1" opens LaunchActivity, while
                        // "0" or null opens MainActivity1.
                        if (response.getData().getType() == "1" || "1".equals(response.getData().getType())) {
                            Intent intent = new Intent(getApplicationContext(), LaunchActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(getApplicationContext(), MainActivity1.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_tjh);
        // A raw thread keeps fetchPublicIp's blocking read off the main thread. runOnUiThread then
        // hands the result to navigateNext, whose callbacks start activities.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String publicIp = fetchPublicIp();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        navigateNext(publicIp);
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
