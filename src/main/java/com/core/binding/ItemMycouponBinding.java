/*
 * Passes component and root up to DataBindingBase unchanged, and defines nothing else.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_mycoupon, which binds no variable. */
public class ItemMycouponBinding extends DataBindingBase {

    public ItemMycouponBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
