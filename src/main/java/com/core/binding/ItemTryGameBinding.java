/*
 * Binds one TryGameData to a row. setData stores it and invalidates the binding, and bind loads
 * the icon with ImageUtils and writes the name.
 */
package com.core.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tellerel.core.http.bean.TryGameData;
import com.tellerel.core.utils.ImageUtils;

/** Binding of item_try_game, one trial-play task: the game's icon and name. */
public class ItemTryGameBinding extends DataBindingBase {

    private final ImageView icon;
    private final TextView name;
    @Nullable
    private TryGameData mData;

    public ItemTryGameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three slots with no id table: slot 1 is the icon and 2 the name,
        // while slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemTryGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.icon = (ImageView) bindings[1];
        this.name = (TextView) bindings[2];
    }

    public void setData(@Nullable TryGameData data) {
        mData = data;
        // The stored value reaches the views only when bind next reads mData.
        invalidateAll();
    }

    @Override
    protected void bind() {
        TryGameData data = mData;
        // A null task passes null to both the image loader and the text adapter instead of leaving
        // the old values.
        ImageUtils.loadImage(icon, data == null ? null : data.getIcon());
        TextViewBindingAdapter.setText(name, data == null ? null : data.getName());
    }
}
