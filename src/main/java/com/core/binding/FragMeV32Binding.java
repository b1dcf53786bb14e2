/*
 * Forwards to DataBindingBase, which tags the root and requests a rebind; no view fields are
 * looked up.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of frag_me_v3_2, which binds no variable. */
public class FragMeV32Binding extends DataBindingBase {

    public FragMeV32Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
