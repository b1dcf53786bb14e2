/*
 * Adds nothing to DataBindingBase beyond a constructor that forwards the component and root view.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_game_yuyue, which binds no variable. */
public class ItemGameYuyueBinding extends DataBindingBase {

    public ItemGameYuyueBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
