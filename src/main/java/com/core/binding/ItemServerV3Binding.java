/*
 * Passes component and root up to DataBindingBase. It defines no fields, setters or binding code.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_server_v3, which binds no variable. */
public class ItemServerV3Binding extends DataBindingBase {

    public ItemServerV3Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
