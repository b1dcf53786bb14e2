/*
 * A bare subclass of DataBindingBase: the constructor passes component and root up and nothing
 * else exists.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_groupchat, which binds no variable. */
public class ItemGroupchatBinding extends DataBindingBase {

    public ItemGroupchatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
