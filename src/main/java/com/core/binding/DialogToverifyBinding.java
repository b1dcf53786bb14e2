/*
 * Holds no views; DataBindingBase tags the root and schedules a single pass, which has nothing to
 * bind.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of dialog_toverify, which binds no variable. */
public class DialogToverifyBinding extends DataBindingBase {

    public DialogToverifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
