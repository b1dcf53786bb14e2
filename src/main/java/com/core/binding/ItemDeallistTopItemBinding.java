/*
 * Shows a Deal's name in the row's one bound text view. bind reads the Deal from the mData field
 * inherited from DealItemBinding.
 */
package com.core.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gushenge.core.beans.Deal;

/** Binding of item_deallist_top_item, a top offer of the account market: its name. */
public class ItemDeallistTopItemBinding extends DealItemBinding {

    private final TextView name;

    public ItemDeallistTopItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a two-slot array, and only slot 1, the name view, is read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemDeallistTopItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.name = (TextView) bindings[1];
    }

    @Override
    protected void bind() {
        Deal data = mData;
        // A null deal sets null text rather than skipping the call, so a reused row does not keep
        // the previous name.
        TextViewBindingAdapter.setText(name, data == null ? null : data.getName());
    }
}
