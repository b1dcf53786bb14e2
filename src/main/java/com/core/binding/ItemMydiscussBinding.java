/*
 * Its only member forwards component and root to DataBindingBase. No views or data are kept.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_mydiscuss, which binds no variable. */
public class ItemMydiscussBinding extends DataBindingBase {

    public ItemMydiscussBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
