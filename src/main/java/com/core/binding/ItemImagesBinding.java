/*
 * A constructor alone that forwards component and root. The class adds no fields, setters or
 * binding.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_images, which binds no variable. */
public class ItemImagesBinding extends DataBindingBase {

    public ItemImagesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
