/*
 * Looks up the back view through mapBindings and stores the SaveMoneyBean given to setData. The
 * array is built in the public constructor's this(...) call, so the final field can be assigned
 * once the super constructor has run.
 */
package com.core.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.core.R;
import com.tellerel.core.http.bean.SaveMoneyBean;

/** Binding of activity_save_money_card, the save-money card page; it stores its data and binds no view to it. */
public class ActivitySaveMoneyCardBinding extends DataBindingBase {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // back goes to slot 1, which stays within the array size of 2 that the constructor asks
        // mapBindings for.
        sViewsWithIds.put(R.id.back, 1);
    }

    @NonNull
    public final View back;
    @Nullable
    private SaveMoneyBean mData;

    public ActivitySaveMoneyCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivitySaveMoneyCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // It is typed as a plain View, so whatever kind of view has this id fits the cast.
        this.back = (View) bindings[1];
    }

    public void setData(@Nullable SaveMoneyBean data) {
        mData = data;
    }
}
