/*
 * Its constructor hands component and root up unchanged. The class defines no fields, setter or
 * bind step.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_gift, which binds no variable. */
public class ItemGiftBinding extends DataBindingBase {

    public ItemGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
