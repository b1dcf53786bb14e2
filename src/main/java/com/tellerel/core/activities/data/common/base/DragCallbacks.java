/*
 * Only holds Listener; its first two methods share RecyclerView's own signatures, so a
 * RecyclerView can answer them directly.
 */
package com.tellerel.core.activities.data.common.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表拖动：Listener 告诉拖动在哪一行、哪些方向可以拖。
 */
public class DragCallbacks {

    public interface Listener {
        View findChildViewUnder(float x, float y);

        RecyclerView.ViewHolder getChildViewHolder(View view);

        int getMovementFlags(RecyclerView.ViewHolder viewHolder);
    }
}
