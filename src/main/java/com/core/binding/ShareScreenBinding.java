/*
 * Binds a ShareData object to a scrolling screen. Two title texts, three message texts and the num
 * and coin texts are filled from the object, while twelve other views are found by id and passed
 * to the base class. setShareData, or setVariable with the data id, stores the object and sets a
 * dirty bit. executeBindings, run later through requestRebind, takes and clears the flags under
 * the lock and then writes every text at once. mDirtyFlags is the only state shared between the
 * setters and the binding pass.
 */
package com.core.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.BindingVariables;
import com.core.R;
import com.tellerel.core.http.bean.ShareData;

public class ShareScreenBinding extends ScreenDataBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 8 to 19 of the bindings array to views that carry no expression, so
     * mapBindings finds them by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top, 8);
        sViewsWithIds.put(R.id.back_btn, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.goto_points, 11);
        sViewsWithIds.put(R.id.huodong_lin, 12);
        sViewsWithIds.put(R.id.shareBtn, 13);
        sViewsWithIds.put(R.id.zhanji_txt, 14);
        sViewsWithIds.put(R.id.zhanji_lin, 15);
        sViewsWithIds.put(R.id.share_txt, 16);
        sViewsWithIds.put(R.id.share_txt1, 17);
        sViewsWithIds.put(R.id.guize_txt, 18);
        sViewsWithIds.put(R.id.huodong_guize, 19);
    }

    /**
     * The root of the screen, taken from slot 0.
     */
    private final ScrollView scrollView;

    private final TextView rightMsgText;

    private final TextView leftMsgText;

    private final TextView rightMsgTextAlt;

    // Bit 1: the share data changed, bit 2: everything was invalidated.
    private long mDirtyFlags = -1L;

    public ShareScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 20 slots: slot 0 is the ScrollView root, slots 1 to 7 hold the tagged text
        // views, and slots 8 to 19 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ShareScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives sixteen views. Slots 0, 1, 3 and 5 go only into this
        // class's private fields, and executeBindings writes slots 1, 3 and 5.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[11]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (LinearLayout) bindings[12]
                , (Button) bindings[13]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[10]
                , (RelativeLayout) bindings[8]
                , (LinearLayout) bindings[15]
                , (TextView) bindings[14]
        );
        // Clears the tags that mapBindings used to find the seven bound texts and the root.
        this.leftTitleText.setTag(null);
        this.rightTitleText.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rightMsgText = (TextView) bindings[1];
        this.rightMsgText.setTag(null);
        this.leftMsgText = (TextView) bindings[3];
        this.leftMsgText.setTag(null);
        this.rightMsgTextAlt = (TextView) bindings[5];
        this.rightMsgTextAlt.setTag(null);
        this.numText.setTag(null);
        this.coinText.setTag(null);
        setRootTag(root);
        // Sets bit 2 and asks for a rebind, so the first pass writes the current data, or nulls,
        // to all seven texts.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so edits inside a ShareData object do not rebind; only a
        // new setShareData call does.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than or-ing them. Afterwards only bit 2 is pending,
            // and the mask 3 in executeBindings still catches it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An object of another type under the data id fails with ClassCastException. Any other id
        // leaves the binding unchanged and returns false.
        if (BindingVariables.data == variableId) {
            setShareData((ShareData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShareData(@Nullable ShareData shareData) {
        this.shareData = shareData;
        synchronized (this) {
            // Or-ing keeps an earlier invalidate bit, and repeated sets before the next frame
            // collapse into one pass that uses the last object.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingVariables.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String msgLeftTitleShareData = null;
        String msgRightTitleShareData = null;
        String msgRightShareData = null;
        String msgLeftShareData = null;
        String numShareData = null;
        String coinShareData = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and reset in one locked step, so a set arriving during the
            // writes below raises bit 1 again and schedules its own pass.
            mDirtyFlags = 0;
        }
        ShareData shareData = this.shareData;

        // With dirtyFlags at -1, 1 or 2, the mask 3 gives a non-zero result, so any pending change
        // rewrites all seven texts. A null shareData writes null to every one of them.
        if ((dirtyFlags & 3L) != 0) {
            if (shareData != null) {
                msgLeftTitleShareData = shareData.getMsg_left_title();
                numShareData = shareData.getNum();
                msgRightShareData = shareData.getMsg_right();
                coinShareData = shareData.getCoin();
                msgRightTitleShareData = shareData.getMsg_right_title();
                msgLeftShareData = shareData.getMsg_left();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftTitleText, msgLeftTitleShareData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightTitleText, msgRightTitleShareData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightMsgText, msgRightShareData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftMsgText, msgLeftShareData);
            // rightMsgTextAlt receives the same msg_right value as rightMsgText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightMsgTextAlt, msgRightShareData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numText, numShareData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinText, coinShareData);
        }
    }

}
