/*
 * Lets the user change their password. The submit button checks that both fields are non-empty,
 * then updatePwd sends the stored user name along with the old and new passwords. The server's
 * message is shown as a toast for every response. On code 1, the saved pwd entry is removed from
 * users_info and the screen closes.
 */
package com.tellerel.core.activities.kezi.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.core.R;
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
 * 修改密码：原密码和新密码。
 */
public class UpdatePwdActivity extends AppCompatActivity {

    EditText oldPwdInput, newPwdInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pwd_tjh);
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        oldPwdInput = findViewById(R.id.old_pwd);
        newPwdInput = findViewById(R.id.new_pwd);
        findViewById(R.id.submit_btn).setOnClickListener(v -> {
            // EditText.length() counts raw characters, so a field holding only spaces passes this
            // check.
            if (oldPwdInput.length() == 0 || newPwdInput.length() == 0) {
                Toast.makeText(getApplicationContext(), "密码不能为空!", Toast.LENGTH_SHORT).show();
            } else {
                updatePwd(oldPwdInput.getText().toString(), newPwdInput.getText().toString());
            }
        });
    }

    public void updatePwd(String oldPwd, final String newPwd) {
        // sp is final so that the callback can clear the saved pwd after a successful change.
        final SharedPreferences sp = getSharedPreferences("users_info", MODE_PRIVATE);
        // A new Retrofit client is built on each call, with its base URL passed through
        // HttpConfig.resolve.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(HttpConfig.resolve("https://m.gamehub.example/"))
                .build();
        // getString returns null when uname was never saved, and that null is passed straight to
        // updatePwd.
        retrofit.create(ApiService.class).updatePwd(sp.getString("uname", null), oldPwd, newPwd)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ApiResult result) {
                        Toast.makeText(getApplicationContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
                        // Any code other than 1 leaves the form open with its text, so the user
                        // can try again.
                        if (result.getCode() == 1) {
                            // commit() writes synchronously, so the entry is gone before finish()
                            // runs.
                            sp.edit().remove("pwd").commit();
                            finish();
                        }
                    }
                });
    }
}
