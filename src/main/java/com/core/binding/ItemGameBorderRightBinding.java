/*
 * A constructor alone: it passes component and root to DataBindingBase and keeps no views or data
 * of its own.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_game_border_right, which binds no variable. */
public class ItemGameBorderRightBinding extends DataBindingBase {

    public ItemGameBorderRightBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
