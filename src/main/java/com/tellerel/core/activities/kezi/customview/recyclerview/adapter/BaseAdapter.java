/*
 * Base list adapter that owns a mutable model list and turns list edits into matching change
 * notifications. The hosting list view reports itself through onAttachedToRecyclerView, and from
 * then on the hit-testing calls delegate to it. Each created holder is wired back through
 * onPositionClick, so a tap reaches the item click listener together with its model. The container
 * sets the scrolling flag while the list moves, and an optional maximum size trims the oldest
 * entry on each single add.
 */
package com.tellerel.core.activities.kezi.customview.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellerel.core.activities.data.common.base.BaseBean;
import com.tellerel.core.activities.data.common.base.DragCallbacks;
import com.tellerel.core.activities.data.common.base.ValidationUtils;
import com.tellerel.core.activities.kezi.customview.recyclerview.holder.BaseViewHolder2;
import com.tellerel.core.activities.kezi.customview.recyclerview.callback.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<HOLDER extends BaseViewHolder2, MODEL extends BaseBean>
        extends RecyclerView.Adapter<HOLDER>
        implements BaseViewHolder2.PositionClickListener, DragCallbacks.Listener {
    Context context;
    ItemClickListener<MODEL> itemClickListener;
    protected RecyclerView recyclerView;
    /**
     * Owned by the adapter and handed out live by getItems, so edits made directly on that list
     * send no change notifications.
     */
    private List<MODEL> items;
    /**
     * A value of 0 or less means no cap; only addItem enforces it.
     */
    private int maxSize = 0;
    protected boolean scrolling = false;

    public BaseAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    public void setTextOrEmpty(TextView tv, String text) {
        if (ValidationUtils.isEmpty(tv)) return;//setTextOrNothing
        tv.setText(ValidationUtils.isEmpty(text) ? "" : text);//setText
    }

    public void setTextColor(TextView tv, @ColorInt int color) {
        tv.setTextColor(color);
    }

    @Override
    public void onPositionClick(int position) {
        // The position comes from the holder and has already been checked to be non-negative
        // there.
        if (this.itemClickListener != null)
            itemClickListener.onItemClick(position, getItem(position));
    }

    @Override
    public View findChildViewUnder(float x, float y) {
        // Valid only after onAttachedToRecyclerView has stored the list view; before that
        // recyclerView is null.
        return recyclerView.findChildViewUnder(x, y);
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View view) {
        return recyclerView.getChildViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * start must lie in 0..size() or List.addAll throws IndexOutOfBoundsException; on an empty
     * list start is ignored and the models are appended.
     */
    public void addItemsAt(int start, List<MODEL> models) {
        if (ValidationUtils.isEmpty(models)) return;
        if (items != null && items.size() != 0) {
            int startIndex = items.size() - 1;
            items.addAll(start, models);
            int end = models.size();
            if (startIndex < 0) {
                notifyItemRangeChanged(startIndex, end);
            } else {
                notifyDataSetChanged();
            }
        } else {
            items.addAll(models);
            notifyDataSetChanged();
        }
    }

    public void addItem(MODEL model) {
        if (ValidationUtils.isEmpty(model)) return;
        items.add(model);
        // Example: with maxSize 3 and items a,b,c, adding d gives a,b,c,d, then the head a is
        // dropped to leave b,c,d, and the insert is reported at index 2. Only one entry is trimmed
        // per call.
        if (maxSize > 0 && items.size() > maxSize) {
            items.remove(0);
            notifyItemRemoved(0);
        }
        // The new item is the last one, at items.size() - 1.
        notifyItemInserted(items.size() - 1);
    }

    public void addItems(List<MODEL> models) {
        if (ValidationUtils.isEmpty(models)) return;
        if (items != null && items.size() != 0) {
            int startIndex = items.size() - 1;
            items.addAll(models);
            int end = models.size();
            if (startIndex < 0) {
                notifyItemRangeChanged(startIndex, end);
            } else {
                notifyDataSetChanged();
            }
        } else {
            items.addAll(models);
            notifyDataSetChanged();
        }
    }

    public void setItemClickListener(ItemClickListener<MODEL> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public void clearItems() {
        // Skips the notification when there is nothing to clear.
        if (ValidationUtils.isEmpty(items)) return;
        this.items.clear();
        notifyDataSetChanged();
    }

    public MODEL getItem(int position) {
        // Throws IndexOutOfBoundsException for positions outside 0..size()-1.
        return items.get(position);
    }

    public List<MODEL> getItems() {
        return items;
    }

    public abstract HOLDER createItemViewHolder(ViewGroup parent, int viewType);

    public View inflateItemView(ViewGroup parent, int id) {
        return LayoutInflater.from(context).inflate(id, parent, false);
    }

    @NonNull
    @Override
    public HOLDER onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HOLDER holder = createItemViewHolder(parent, viewType);
        // Every holder sends its taps back to onPositionClick on this adapter.
        holder.setPositionClickListener(this);
        return holder;
    }

    public void onItemsChanged(List<MODEL> models) {

    }

    public void removeItemAt(int i) {
        // i must be a valid index, and only that one row is reported as removed.
        getItems().remove(i);
        notifyItemRemoved(i);
    }

    public void removeItem(MODEL model) {
        // Removes the first element equal to model and refreshes everything, even when no element
        // matched.
        getItems().remove(model);
        notifyDataSetChanged();
    }

    public void setImageRes(ImageView imageView, @DrawableRes int resID) {
        imageView.setImageDrawable(context.getResources().getDrawable(resID));
    }

    public void setMaxSize(Integer maxSize) {
        // A null argument throws NullPointerException when it is unboxed into the int field.
        this.maxSize = maxSize;
    }

    @Override
    public int getMovementFlags(RecyclerView.ViewHolder viewHolder) {
        // Gives no movement flags by default; subclasses override this to allow moves.
        return 0;
    }

    /**
     * Lets a row report a main action and a secondary action on its entity.
     */
    public interface ItemActionListener<ENTITY extends BaseBean> {
        void onItemAction(ENTITY entity);

        void onItemSecondaryAction(ENTITY entity);
    }
}
