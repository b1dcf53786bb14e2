/*
 * Base for the task-row binding. It keeps the row's image, title and four text views as final
 * public fields, plus a protected NewsTaskData that the subclass's setNewsTask fills. It extends
 * ViewDataBinding directly and passes localFieldCount through unchanged.
 */
package com.core.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellerel.core.http.bean.NewsTaskData;

/** Binding type of item_new_task, one row of the task lists; NewsTaskItemBinding builds it. */
public abstract class ItemDataBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView taskImage;
    @NonNull
    public final TextView taskTitle;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView taskMsg;
    @NonNull
    public final TextView textView7;
    @Nullable
    protected NewsTaskData newsTask;

    protected ItemDataBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView taskImage, TextView taskTitle, TextView textView3, TextView textView4, TextView taskMsg,
            TextView textView7) {
        // The views arrive already found by the subclass. This constructor only stores them and
        // never looks anything up in root.
        super(bindingComponent, root, localFieldCount);
        this.taskImage = taskImage;
        this.taskTitle = taskTitle;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.taskMsg = taskMsg;
        this.textView7 = textView7;
    }

    public abstract void setNewsTask(@Nullable NewsTaskData newsTask);

    /** The lists set each row's task under this name. */
    public void setData(@Nullable NewsTaskData data) {
        // Forwards straight to the abstract setNewsTask, so all storing and refreshing, including
        // the null case, is whatever the subclass implements.
        setNewsTask(data);
    }
}
