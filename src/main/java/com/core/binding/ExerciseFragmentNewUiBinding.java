/*
 * Passes the component and the root up; DataBindingBase claims the root and queues one pass that
 * writes nothing.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of exercise_fragment_new_ui, which binds no variable. */
public class ExerciseFragmentNewUiBinding extends DataBindingBase {

    public ExerciseFragmentNewUiBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
