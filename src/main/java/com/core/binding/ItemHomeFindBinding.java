/*
 * Only forwards the binding component and root view. No view references, setter or bind logic live
 * here.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_home_find, which binds no variable. */
public class ItemHomeFindBinding extends DataBindingBase {

    public ItemHomeFindBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
