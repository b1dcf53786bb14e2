/*
 * Hands component and root straight to DataBindingBase. It keeps no views and sets no data.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_icon_task, which binds no variable. */
public class ItemIconTaskBinding extends DataBindingBase {

    public ItemIconTaskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
