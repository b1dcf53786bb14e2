/*
 * A concrete form of HomeContentItemBinding that adds nothing. Its constructor forwards component
 * and root, and it holds no views or bound data.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_game_home_content_item, which binds no variable. */
public class ItemGameHomeContentItemBinding extends HomeContentItemBinding {

    public ItemGameHomeContentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
