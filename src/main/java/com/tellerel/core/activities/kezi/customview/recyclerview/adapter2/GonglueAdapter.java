/*
 * Displays guide entries as rows with an image, a name and a summary, reading the caller's list on
 * every count and bind. onCreateViewHolder inflates one row layout and the holder finds its three
 * views once. onBindViewHolder fills them by position and loads the image asynchronously through
 * Glide.
 */
package com.tellerel.core.activities.kezi.customview.recyclerview.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.core.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.tellerel.core.activities.home.model.GuideResponse;
import com.tellerel.core.activities.kezi.ui.utils.RadiuImageView;

import java.util.List;

/**
 * Shows guide rows using the caller's list; the recyclerView and headerAdapter fields are never
 * assigned in this class.
 */
public class GonglueAdapter extends RecyclerView.Adapter<GonglueAdapter.GonglueViewHolder> {
    LRecyclerView recyclerView;
    com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter headerAdapter;
    private List<GuideResponse.GuideList.Guide> items;
    private Context context;

    public GonglueAdapter(List<GuideResponse.GuideList.Guide> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list makes this throw NullPointerException.
        return items.size();
    }

    @Override //绑定数据
    public void onBindViewHolder(GonglueViewHolder holder, int position) {
        // Glide's into accepts this view, so it is an ImageView subtype; a new load replaces one
        // still pending on a recycled row.
        Glide.with(context).load(items.get(position).getImage()).into(holder.image);
        holder.title.setText(items.get(position).getName());
        // The timer view holds the guide's summary text.
        holder.timer.setText(items.get(position).getSummary());
    }

    @NonNull
    @Override//创建视图
    public GonglueAdapter.GonglueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gonglue_content_tjh,parent,false);
        GonglueAdapter.GonglueViewHolder holder = new GonglueAdapter.GonglueViewHolder(v);
        return holder;
    }

    static class GonglueViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        /**
         * Package-private, and found by the same img_card id that other rows in this package use.
         */
        RadiuImageView image;
        public TextView timer;
        public GonglueViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            image = itemView.findViewById(R.id.img_card);
            timer = itemView.findViewById(R.id.timer);
        }
    }
}
