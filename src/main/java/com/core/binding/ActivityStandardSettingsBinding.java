/*
 * Only constructs: DataBindingBase tags the root and posts a rebind, and with no bind() override
 * that rebind leaves every view untouched.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of activity_standard_settings, which binds no variable. */
public class ActivityStandardSettingsBinding extends DataBindingBase {

    public ActivityStandardSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
