/*
 * Consists of one constructor passing component and root to DataBindingBase. It holds no fields
 * and overrides no bind step.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_home_dealist, which binds no variable. */
public class ItemHomeDealistBinding extends DataBindingBase {

    public ItemHomeDealistBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
