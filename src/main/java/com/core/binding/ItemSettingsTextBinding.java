/*
 * Consists of a constructor handing component and root to the base class. It holds no views and
 * binds no data.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_settings_text, which binds no variable. */
public class ItemSettingsTextBinding extends DataBindingBase {

    public ItemSettingsTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
