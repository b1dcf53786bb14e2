/*
 * Base for the invite page binding. It exposes the page's sixteen views as final public fields and
 * holds a protected ShareData that the subclass's setShareData sets. setData forwards to
 * setShareData with no checks.
 */
package com.core.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellerel.core.http.bean.ShareData;

/** Binding type of activity_share_new, the invite page; ShareScreenBinding builds it. */
public abstract class ScreenDataBindingBase extends ViewDataBinding {

    /** back_btn */
    @NonNull
    public final RelativeLayout back;
    @NonNull
    public final TextView leftTitleText;
    @NonNull
    public final TextView rightTitleText;
    /** goto_points */
    @NonNull
    public final TextView pointsMall;
    @NonNull
    public final TextView guizeTxt;
    @NonNull
    public final TextView huodongGuize;
    @NonNull
    public final LinearLayout huodongLin;
    /** shareBtn */
    @NonNull
    public final Button copyLink;
    @NonNull
    public final TextView numText;
    @NonNull
    public final TextView coinText;
    @NonNull
    public final TextView shareTxt;
    @NonNull
    public final TextView shareTxt1;
    @NonNull
    public final TextView title;
    @NonNull
    public final RelativeLayout top;
    @NonNull
    public final LinearLayout zhanjiLin;
    @NonNull
    public final TextView zhanjiTxt;
    /**
     * Protected so the subclass's setShareData can store it and its binding code can read it.
     */
    @Nullable
    protected ShareData shareData;

    protected ScreenDataBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RelativeLayout back, TextView leftTitleText, TextView rightTitleText, TextView pointsMall,
            TextView guizeTxt, TextView huodongGuize, LinearLayout huodongLin, Button copyLink, TextView numText,
            TextView coinText, TextView shareTxt, TextView shareTxt1, TextView title, RelativeLayout top,
            LinearLayout zhanjiLin, TextView zhanjiTxt) {
        // The constructor only copies the views passed in, by parameter position. A subclass must
        // hand them over already matched to the right fields, since swapping two TextViews would
        // still compile.
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.leftTitleText = leftTitleText;
        this.rightTitleText = rightTitleText;
        this.pointsMall = pointsMall;
        this.guizeTxt = guizeTxt;
        this.huodongGuize = huodongGuize;
        this.huodongLin = huodongLin;
        this.copyLink = copyLink;
        this.numText = numText;
        this.coinText = coinText;
        this.shareTxt = shareTxt;
        this.shareTxt1 = shareTxt1;
        this.title = title;
        this.top = top;
        this.zhanjiLin = zhanjiLin;
        this.zhanjiTxt = zhanjiTxt;
    }

    /**
     * The subclass implements this, and this class never reads shareData itself.
     */
    public abstract void setShareData(@Nullable ShareData shareData);

    /** The page sets its data under this name. */
    public void setData(@Nullable ShareData data) {
        // A pure alias: the value goes unchanged to setShareData, whether it is null or not.
        setShareData(data);
    }
}
