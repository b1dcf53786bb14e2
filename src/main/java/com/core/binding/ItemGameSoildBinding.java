/*
 * Passes the component and root to DataBindingBase and nothing more. There are no view fields,
 * setters or bind override.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_game_soild, which binds no variable. */
public class ItemGameSoildBinding extends DataBindingBase {

    public ItemGameSoildBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
