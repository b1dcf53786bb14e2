/*
 * Only a constructor that passes component and root up. It binds no data and caches no views.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_myorder, which binds no variable. */
public class ItemMyorderBinding extends DataBindingBase {

    public ItemMyorderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
