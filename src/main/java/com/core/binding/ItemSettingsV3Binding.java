/*
 * Forwards component and root to DataBindingBase. The class caches no views and overrides nothing.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_settings_v3, which binds no variable. */
public class ItemSettingsV3Binding extends DataBindingBase {

    public ItemSettingsV3Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
