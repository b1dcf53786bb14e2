/*
 * Forwards component and root to DataBindingBase. No views are cached and no data is bound here.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_gift_detail, which binds no variable. */
public class ItemGiftDetailBinding extends DataBindingBase {

    public ItemGiftDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
