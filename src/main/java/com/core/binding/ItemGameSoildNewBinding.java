/*
 * Only a constructor, forwarding component and root to DataBindingBase. It keeps no views and
 * binds no data.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_game_soild_new, which binds no variable. */
public class ItemGameSoildNewBinding extends DataBindingBase {

    public ItemGameSoildNewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
