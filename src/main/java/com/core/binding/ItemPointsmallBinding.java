/*
 * Forwards component and root unchanged. The class keeps no views, data or bind step.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_pointsmall, which binds no variable. */
public class ItemPointsmallBinding extends DataBindingBase {

    public ItemPointsmallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
