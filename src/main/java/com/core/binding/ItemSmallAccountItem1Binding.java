/*
 * Hands the binding component and root view to DataBindingBase unchanged. It adds no view fields,
 * setters or bind step.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_small_account_item1, which binds no variable. */
public class ItemSmallAccountItem1Binding extends DataBindingBase {

    public ItemSmallAccountItem1Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
