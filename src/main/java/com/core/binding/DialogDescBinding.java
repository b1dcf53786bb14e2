/*
 * Passes the component and root to DataBindingBase, which tags the root and posts a rebind with
 * nothing to write.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of dialog_desc, which binds no variable. */
public class DialogDescBinding extends DataBindingBase {

    public DialogDescBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
