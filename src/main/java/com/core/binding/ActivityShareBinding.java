/*
 * Keeps no fields of its own: DataBindingBase claims the root view and schedules a rebind that
 * finds nothing to write.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of activity_share, which binds no variable. */
public class ActivityShareBinding extends DataBindingBase {

    public ActivityShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
