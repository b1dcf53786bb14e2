/*
 * Hands the inflated root straight to DataBindingBase, which tags the root and requests a rebind;
 * since bind() stays empty, that pass writes nothing.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of activity_myassets, which binds no variable. */
public class ActivityMyassetsBinding extends DataBindingBase {

    public ActivityMyassetsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
