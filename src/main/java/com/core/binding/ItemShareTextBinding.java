/*
 * An abstract line-of-text binding that accepts any Object as the component. Subclasses implement
 * setData for a nullable String, and the constructor only forwards localFieldCount.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding type of a line of share text. */
public abstract class ItemShareTextBinding extends ViewDataBinding {

    protected ItemShareTextBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setData(@Nullable String data);
}
