/*
 * Connects the news task layout to data binding: the constructor maps five id-tagged views plus
 * the root into an array and passes them to the NewsTaskBinding superclass, and one variable, a
 * NewsTaskBean, can be set through setVariable or setNewsTask. Pending work is tracked in
 * dirtyFlags under the instance lock; executeBindings writes nothing to the views and only clears
 * those flags.
 */
package com.core.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.core.BindingVariables;
import com.core.R;
import com.tellerel.core.http.bean.NewsTaskBean;

public class NewsTaskBindingImpl extends NewsTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    // region Constructors
    public NewsTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: slot 0 is the root and slots 1 to 5 follow the id
        // table in the static block, e.g. taskRv lands in slot 5 and becomes the RecyclerView
        // argument.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NewsTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[4]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be retrieved from the view later;
        // invalidateAll then schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false and ignores the value for any id other than newsTask; a value of the wrong
        // class for newsTask throws ClassCastException at the cast.
        if (BindingVariables.newsTask == variableId) {
            setNewsTask((NewsTaskBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNewsTask(@Nullable NewsTaskBean newsTask) {
        this.newsTask = newsTask;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // region Invalidate generated methods
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Runs after the field initializer set every bit, so from construction onward the
            // pending state is exactly 0x2 until executeBindings clears it.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    // endregion

    // region Static variables
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.back_btn, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.bot_rela, 4);
        sViewsWithIds.put(R.id.taskRv, 5);
    }
    // endregion
    // region Fields
    private long dirtyFlags = 0xffffffffffffffffL;
}
