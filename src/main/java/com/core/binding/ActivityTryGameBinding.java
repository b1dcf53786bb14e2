/*
 * Finds two views through one mapBindings call, the buzhou TextView and the taskRv list, and keeps
 * the TryGameBean given to setBean in mBean. The public constructor computes the array inside
 * this(...), so the private constructor can assign both final fields after super returns.
 */
package com.core.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.core.R;
import com.tellerel.core.http.bean.TryGameBean;

/** Binding of activity_try_game, the trial-play page; it stores its bean and binds no view to it. */
public class ActivityTryGameBinding extends DataBindingBase {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.buzhou, 1);
        // The indices 1 and 2 must both stay below the array size of 3 passed to mapBindings.
        sViewsWithIds.put(R.id.taskRv, 2);
    }

    /** The steps. */
    @NonNull
    public final TextView buzhou;
    @NonNull
    public final RecyclerView taskRv;
    @Nullable
    private TryGameBean mBean;

    public ActivityTryGameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityTryGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast throws ClassCastException if the layout puts a different kind of view under
        // that id.
        this.buzhou = (TextView) bindings[1];
        this.taskRv = (RecyclerView) bindings[2];
    }

    public void setBean(@Nullable TryGameBean bean) {
        mBean = bean;
    }
}
