/*
 * Fills a recharge row from the Pay held by HomeThreeItemBinding. bind loads the icon through
 * ImageUtils and sets the name. The tag list, found by its id, is passed up to become bq.
 */
package com.core.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.core.R;
import com.tellerel.core.http.bean.Pay;
import com.tellerel.core.utils.ImageUtils;

/** Binding of item_game_homethree_content_item: the game's icon and name. */
public class ItemGameHomethreeContentItemBinding extends HomeThreeItemBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view with id bq is placed in slot 3 of the mapped array, the slot the constructor
        // casts to RecyclerView.
        sViewsWithIds.put(R.id.bq, 3);
    }

    private final ImageView icon;
    private final TextView name;

    public ItemGameHomethreeContentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots come back: 1 is the icon, 2 the name, 3 the tag list; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemGameHomethreeContentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] is cast before super so the parent can assign its final bq. icon and name
        // are set only after super returns.
        super(bindingComponent, root, (RecyclerView) bindings[3]);
        this.icon = (ImageView) bindings[1];
        this.name = (TextView) bindings[2];
    }

    @Override
    protected void bind() {
        Pay item = mItem;
        // mItem is read once into a local, and a null item sends null to both the image loader and
        // the text adapter.
        ImageUtils.loadImage(icon, item == null ? null : item.getIcon());
        TextViewBindingAdapter.setText(name, item == null ? null : item.getName());
    }
}
