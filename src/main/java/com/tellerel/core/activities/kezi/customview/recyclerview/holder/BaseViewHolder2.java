/*
 * Base view holder that binds annotated views in its constructor and can route row taps to a
 * position listener.
 */
package com.tellerel.core.activities.kezi.customview.recyclerview.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {

    public BaseViewHolder2(@NonNull View itemView) {
        super(itemView);
        // This runs in the base constructor, so subclass annotated fields are bound before the
        // subclass constructor body runs.
        ButterKnife.bind(this, itemView);
    }

    public void setPositionClickListener(PositionClickListener listener) {
        if (listener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns -1 when the holder has been removed or a full
                    // data change is pending; such taps are dropped.
                    if (getAdapterPosition() >= 0) {
                        listener.onPositionClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface PositionClickListener {
        void onPositionClick(int position);
    }
}
