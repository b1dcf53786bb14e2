/*
 * Forwards component and root to the base class. There are no view fields and no bind override.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_mygift, which binds no variable. */
public class ItemMygiftBinding extends DataBindingBase {

    public ItemMygiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
