/*
 * Its one constructor passes component and root up unchanged. There are no fields or bind logic.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_share_code, which binds no variable. */
public class ItemShareCodeBinding extends DataBindingBase {

    public ItemShareCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
