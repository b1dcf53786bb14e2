/*
 * Hands the root to DataBindingBase, which tags it and posts a rebind; with bind() left empty, no
 * view is written.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of exercise_fragment_new, which binds no variable. */
public class ExerciseFragmentNewBinding extends DataBindingBase {

    public ExerciseFragmentNewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
