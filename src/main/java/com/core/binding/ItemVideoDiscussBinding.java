/*
 * A constructor alone, passing component and root up to DataBindingBase. No fields, setters or
 * binding logic are added here.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_video_discuss, which binds no variable. */
public class ItemVideoDiscussBinding extends DataBindingBase {

    public ItemVideoDiscussBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
