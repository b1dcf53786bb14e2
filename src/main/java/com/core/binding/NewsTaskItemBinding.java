/*
 * Binds a NewsTaskData object to a list item by writing its image, title and message into an
 * ImageView and two TextViews. setNewsTask, or setVariable with the data id, stores the object,
 * sets a dirty bit and asks for a rebind. Later, executeBindings takes and clears the flags under
 * the lock. If any bit is set, it reads the three values and writes them to the views.
 * mDirtyFlags, guarded by the lock on this object, is the only state that the setters and the
 * binding pass share.
 */
package com.core.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.BindingVariables;
import com.core.R;
import com.tellerel.core.http.bean.NewsTaskData;

public class NewsTaskItemBinding extends ItemDataBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to slots 4 to 6 of the bindings array,
     * so mapBindings can still find them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView4, 4);
        sViewsWithIds.put(R.id.textView3, 5);
        sViewsWithIds.put(R.id.textView7, 6);
    }

    private final ConstraintLayout rootLayout;

    // Bit 1: the news task changed, bit 2: everything was invalidated.
    private long mDirtyFlags = -1L;

    public NewsTaskItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array. Slot 0 is the root and slots 1 to 3 are views tagged
        // in the layout; slots 4 to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NewsTaskItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
        );
        // Clears the tags that mapBindings used to locate the root and the three bound views.
        this.taskImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.taskTitle.setTag(null);
        this.taskMsg.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first binding pass writes the current task, possibly
        // null, into the views.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so a change inside a NewsTaskData object never triggers
        // a rebind. Only a new call to setNewsTask does.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags start at -1, so this reports pending work until the first executeBindings
            // pass clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the data id is accepted. Passing an object of another type under that id fails with
        // ClassCastException, and any other id returns false.
        if (BindingVariables.data == variableId) {
            setNewsTask((NewsTaskData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNewsTask(@Nullable NewsTaskData newsTask) {
        this.newsTask = newsTask;
        synchronized (this) {
            // Or-ing keeps bit 2 if invalidateAll ran first. Several sets before the next frame
            // merge into one binding pass that uses the latest task.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingVariables.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String imgNewsTask = null;
        String titleNewsTask = null;
        String msgNewsTask = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared inside the lock, so a set that arrives while the views are
            // being written raises the flag again and gets its own pass.
            mDirtyFlags = 0;
        }
        NewsTaskData newsTask = this.newsTask;

        // The mask 3 covers both bits, so the initial -1, 2 after invalidateAll and 1 after a set
        // all give a non-zero result. A null task leaves the three strings null, and the views
        // then receive null.
        if ((dirtyFlags & 3L) != 0) {
            if (newsTask != null) {
                imgNewsTask = newsTask.getImg();
                titleNewsTask = newsTask.getTitle();
                msgNewsTask = newsTask.getMsg();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            com.tellerel.core.utils.ImageUtils.loadImage(this.taskImage, imgNewsTask);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskTitle, titleNewsTask);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskMsg, msgNewsTask);
        }
    }

}
