/*
 * Holds the bound Pay item and the row's tag list for the subclass, which fills in the other
 * views. setItem stores the item and getItem returns it unchanged.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.tellerel.core.http.bean.Pay;

/** Binding type of a recharge game row; ItemGameHomethreeContentItemBinding builds it. */
public abstract class HomeThreeItemBinding extends DataBindingBase {

    /** The row's tags. */
    @NonNull
    public final RecyclerView bq;
    @Nullable
    protected Pay mItem;

    /**
     * The subclass passes bq in because a final field can only be assigned in this constructor,
     * which runs before the subclass's own fields are set.
     */
    protected HomeThreeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, RecyclerView bq) {
        super(bindingComponent, root);
        this.bq = bq;
    }

    @Nullable
    public Pay getItem() {
        return mItem;
    }

    public void setItem(@Nullable Pay item) {
        mItem = item;
        // The row's views change only when a subclass's bind reads mItem. A null item is accepted
        // and stored as is.
        invalidateAll();
    }
}
