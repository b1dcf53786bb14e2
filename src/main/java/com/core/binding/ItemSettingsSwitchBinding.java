/*
 * Only forwards the binding component and root view to DataBindingBase. No views, setter or bind
 * step are added.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_settings_switch, which binds no variable. */
public class ItemSettingsSwitchBinding extends DataBindingBase {

    public ItemSettingsSwitchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
