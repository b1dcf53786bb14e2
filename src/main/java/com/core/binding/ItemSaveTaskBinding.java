/*
 * A constructor alone: component and root go to DataBindingBase, and nothing is stored here.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_save_task, which binds no variable. */
public class ItemSaveTaskBinding extends DataBindingBase {

    public ItemSaveTaskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
