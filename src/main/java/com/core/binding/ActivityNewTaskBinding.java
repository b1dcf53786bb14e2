/*
 * Finds taskRv by id through mapBindings and exposes it as a field, and keeps the NewsTaskBean
 * given to setData in mData. The public constructor computes the bindings array inside the
 * this(...) call, so the private constructor can assign the final field after super runs.
 */
package com.core.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.core.R;
import com.tellerel.core.http.bean.NewsTaskBean;

/** Binding of activity_new_task, the beginner tasks page; it stores its data and binds no view to it. */
public class ActivityNewTaskBinding extends DataBindingBase {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // taskRv fills slot 1 of the array that mapBindings returns; the count passed to
        // mapBindings has to be larger than every index stored here.
        sViewsWithIds.put(R.id.taskRv, 1);
    }

    @NonNull
    public final RecyclerView taskRv;
    @Nullable
    private NewsTaskBean mData;

    public ActivityNewTaskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityNewTaskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The cast throws ClassCastException if the view with this id in the layout is not a
        // RecyclerView.
        this.taskRv = (RecyclerView) bindings[1];
    }

    public void setData(@Nullable NewsTaskBean data) {
        mData = data;
    }
}
