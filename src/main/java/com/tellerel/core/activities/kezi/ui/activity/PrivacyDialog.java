/*
 * Makes a dialog with no title bar that shows dialog_privacy and cannot be cancelled by back press
 * or an outside tap.
 */
package com.tellerel.core.activities.kezi.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.core.R;

/**
 * 隐私政策弹窗：内容在构造时就设好，调用方随即查找里面的控件。
 */
public class PrivacyDialog extends Dialog {

    public PrivacyDialog(Activity activity) {
        super(activity);
        // This has to run before setContentView, or the window refuses the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_privacy);
        setCancelable(false);
    }
}
