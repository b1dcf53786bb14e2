/*
 * Forwards to DataBindingBase, whose constructor tags the root and requests a rebind that writes
 * nothing here.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of dialog_getpoint, which binds no variable. */
public class DialogGetpointBinding extends DataBindingBase {

    public DialogGetpointBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
