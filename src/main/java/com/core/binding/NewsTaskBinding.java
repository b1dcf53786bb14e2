/*
 * Base for the task list page's binding. It holds the back button, bottom text, task RecyclerView,
 * title and top bar as final public fields, plus a protected NewsTaskBean that the subclass's
 * setNewsTask fills. setTask is only a second name for setNewsTask.
 */
package com.core.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellerel.core.http.bean.NewsTaskBean;

/** Binding type of activity_success_task, the task list page; NewsTaskBindingImpl builds it. */
public abstract class NewsTaskBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout backBtn;
    @NonNull
    public final TextView botRela;
    @NonNull
    public final RecyclerView taskRv;
    @NonNull
    public final TextView title;
    @NonNull
    public final RelativeLayout top;
    @Nullable
    protected NewsTaskBean newsTask;

    protected NewsTaskBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RelativeLayout backBtn, TextView botRela, RecyclerView taskRv, TextView title, RelativeLayout top) {
        // Stores views the subclass has already located, and passes localFieldCount to
        // ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.backBtn = backBtn;
        this.botRela = botRela;
        this.taskRv = taskRv;
        this.title = title;
        this.top = top;
    }

    public abstract void setNewsTask(@Nullable NewsTaskBean newsTask);

    /** The page sets its tasks under this name. */
    public void setTask(@Nullable NewsTaskBean task) {
        // Storing, refreshing and null handling are whatever the subclass's setNewsTask does.
        setNewsTask(task);
    }
}
