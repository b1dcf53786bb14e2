package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gushenge.core.beans.Deal;

/** Binding type of a top offer of the account market; ItemDeallistTopItemBinding builds it. */
public abstract class DealItemBinding extends DataBindingBase {

    @Nullable
    protected Deal mData;

    protected DealItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    public void setData(@Nullable Deal data) {
        mData = data;
        invalidateAll();
    }
}
