/*
 * Passes the component and the root to DataBindingBase and looks up no views, so the layout's
 * children are reached through the root alone.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of activity_settingsv3, which binds no variable. */
public class ActivitySettingsv3Binding extends DataBindingBase {

    public ActivitySettingsv3Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
