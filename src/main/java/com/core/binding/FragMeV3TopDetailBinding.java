/*
 * Passes the component and the root to DataBindingBase, which tags the root and posts a rebind
 * with nothing to write.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of frag_me_v3_top_detail, which binds no variable. */
public class FragMeV3TopDetailBinding extends DataBindingBase {

    public FragMeV3TopDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
