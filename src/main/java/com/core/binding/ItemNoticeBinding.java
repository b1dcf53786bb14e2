/*
 * Hands the component and root view to DataBindingBase and adds no members of its own.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_notice, which binds no variable. */
public class ItemNoticeBinding extends DataBindingBase {

    public ItemNoticeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
