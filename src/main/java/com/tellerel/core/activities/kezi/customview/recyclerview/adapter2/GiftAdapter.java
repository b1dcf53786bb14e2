/*
 * Lists games with an icon loaded through Glide, a name and a summary line. Holders are inflated
 * from one layout and find their three views once. Binding reads the entry at the given position
 * each time, so positions must match the current list.
 */
package com.tellerel.core.activities.kezi.customview.recyclerview.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.core.R;
import com.tellerel.core.activities.home.model.GiftGameResponse;

import java.util.List;

/**
 * Binds a caller-owned game list as is, so the caller must notify the adapter after editing that
 * list.
 */
public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.GiftViewHolder> {
    private List<GiftGameResponse.GameList.Game> items;
    private Context context;

    public GiftAdapter(List<GiftGameResponse.GameList.Game> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the list passed to the constructor was null.
        return items.size();
    }

    @Override //绑定数据
    public void onBindViewHolder(GiftViewHolder holder, int position) {
        // The icon loads asynchronously and replaces any pending load on the same recycled view.
        Glide.with(context).load(items.get(position).getIcon()).into(holder.icon);
        holder.title.setText(items.get(position).getName());
        // If getSummary returns an int, setText treats it as a string resource id and can throw
        // Resources.NotFoundException.
        holder.category.setText(items.get(position).getSummary());
    }

    @NonNull
    @Override//创建视图
    public GiftAdapter.GiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent list view, not the inflater, adds the row.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_xml_tjh,parent,false);
        GiftAdapter.GiftViewHolder holder = new GiftAdapter.GiftViewHolder(v);
        return holder;
    }

    /**
     * Each instance keeps the three views of one inflated row for repeated binding.
     */
    static class GiftViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        TextView title;
        TextView category;
        public GiftViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.list_icon);
            title = itemView.findViewById(R.id.title_content);
            category = itemView.findViewById(R.id.category);
        }
    }
}
