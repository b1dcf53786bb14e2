/*
 * Extends ViewDataBinding directly rather than DataBindingBase, passing its local field count up
 * and leaving setData for each subclass to implement.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding type of an account market tag. */
public abstract class DealTagBinding extends ViewDataBinding {

    protected DealTagBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setData(@Nullable String data);
}
