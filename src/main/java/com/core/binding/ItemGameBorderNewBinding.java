/*
 * Binds one GameX to a home feed row. setData stores the game and invalidates the binding, and
 * bind loads its icon through ImageUtils and sets its name. The tag RecyclerView is exposed as
 * public bq for the caller, and bind does not touch it.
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
import com.tellerel.core.http.bean.GameX;
import com.tellerel.core.utils.ImageUtils;

/** Binding of item_game_border_new, a game of the home feed: its icon and name. */
public class ItemGameBorderNewBinding extends DataBindingBase {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the view with id bq to slot 3, which the constructor casts to the RecyclerView.
        sViewsWithIds.put(R.id.bq, 3);
    }

    /** The game's tags. */
    @NonNull
    public final RecyclerView bq;
    private final ImageView icon;
    private final TextView name;
    @Nullable
    private GameX mData;

    public ItemGameBorderNewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots, 0 to 3. Slot 1 is the icon, 2 the name and 3 bq; slot 0 is not
        // read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemGameBorderNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.icon = (ImageView) bindings[1];
        this.name = (TextView) bindings[2];
        this.bq = (RecyclerView) bindings[3];
    }

    public void setData(@Nullable GameX data) {
        mData = data;
        invalidateAll();
    }

    @Override
    protected void bind() {
        GameX data = mData;
        // For a null game both calls receive null, so the row is handed nulls instead of keeping
        // the old icon and name.
        ImageUtils.loadImage(icon, data == null ? null : data.getIcon());
        TextViewBindingAdapter.setText(name, data == null ? null : data.getName());
    }
}
