/*
 * Keeps the bound Fanli item and the row's tag list for the subclass that draws the rest of the
 * row. The getter returns exactly what setItem last stored.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.tellerel.core.http.bean.Fanli;

/** Binding type of a rebate game row; ItemGameHometwoContentItemBinding builds it. */
public abstract class HomeTwoItemBinding extends DataBindingBase {

    /** The row's tags. */
    @NonNull
    public final RecyclerView bq;
    @Nullable
    protected Fanli mItem;

    /**
     * bq arrives from the subclass constructor, since this final field must be set here before the
     * subclass can assign its own views.
     */
    protected HomeTwoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, RecyclerView bq) {
        super(bindingComponent, root);
        this.bq = bq;
    }

    @Nullable
    public Fanli getItem() {
        return mItem;
    }

    public void setItem(@Nullable Fanli item) {
        mItem = item;
        // Storing alone changes nothing on screen, so the call to invalidateAll lets the
        // subclass's bind pick up the new mItem, including null.
        invalidateAll();
    }
}
