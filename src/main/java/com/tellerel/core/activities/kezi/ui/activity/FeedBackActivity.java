/*
 * Collects a free-text feedback entry and, once it is non-empty, shows a non-cancelable progress
 * dialog for one second before closing the screen; the text is not sent anywhere by this code.
 * onCreate inflates the layout, applies the status-bar styling set by the two flag fields, and
 * wires the back and submit buttons. The submit path hands control to a java.util.Timer whose task
 * closes the activity and the dialog, then stops the timer.
 */
package com.tellerel.core.activities.kezi.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.core.R;

public class FeedBackActivity extends AppCompatActivity  {

    RelativeLayout backButton;
    EditText contentInput;
    Button feedbackButton;
    Context context;


    //设置状态栏颜色
    protected boolean whiteStatusBar = false;

    protected boolean darkStatusIcons = true;

    /**
     * Styles the status bar by API level. On 21+ content is laid out under the bar, and the bar is
     * white or transparent depending on whiteStatusBar. On 19–20 only the translucent flag is set
     * on the window attributes, and older versions just show a toast. On 23+ with darkStatusIcons,
     * the second setSystemUiVisibility call replaces the first flag set, so LAYOUT_STABLE is
     * dropped and dark icons are requested.
     */
    protected void applyStatusBar() {
        //android版本>=5.0可申请透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (whiteStatusBar) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            } else {
                getWindow().setStatusBarColor(Color.TRANSPARENT); //设置透明
            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //沉浸式状态栏
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;

        } else {
            Toast.makeText(this, "低于4.4的android系统版本不存在沉浸式状态栏", Toast.LENGTH_SHORT).show();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (darkStatusIcons) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback_tjh);

        // 设置状态栏
        applyStatusBar();
        backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Kept so the submit listener can build the dialog with the activity rather than the
        // application context; it is set before any click can happen.
        context=this;
        contentInput = findViewById(R.id.opinioncontent);
        feedbackButton = findViewById(R.id.fankui);
        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only empty text is rejected; whitespace counts, so two spaces (length 2) pass as
                // feedback.
                if (contentInput.length() == 0){
                    Toast.makeText(getApplicationContext(),"内容不能为空",Toast.LENGTH_LONG).show();
                }else{
                    final ProgressDialog progressDialog = new ProgressDialog(context);
                    progressDialog.setTitle("反馈成功");
                    progressDialog.setMessage("我们会及时回复您");
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // After 1000 ms the task runs on the timer's own thread: it finishes the
                    // activity, dismisses the dialog and cancels the timer so that thread ends.
                    final java.util.Timer timer = new java.util.Timer();
                    timer.schedule(new java.util.TimerTask() {
                        @Override
                        public void run() {

                            FeedBackActivity.this.finish();
                            progressDialog.dismiss();
                            timer.cancel();

                        }

                    }, 1000);
                }
            }
        });

    }


}
