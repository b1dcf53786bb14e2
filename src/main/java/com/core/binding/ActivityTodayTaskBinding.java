/*
 * Wraps the inflated root through DataBindingBase, which tags it and requests one pass; that pass
 * writes nothing because bind() is left empty.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of activity_today_task, which binds no variable. */
public class ActivityTodayTaskBinding extends DataBindingBase {

    public ActivityTodayTaskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
