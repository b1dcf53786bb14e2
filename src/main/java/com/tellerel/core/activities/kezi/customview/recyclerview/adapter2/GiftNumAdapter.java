/*
 * Shows a list of article images as single-line text rows, writing each image's URL string into a
 * text view rather than loading the image. The caller owns the list, and the adapter reads it on
 * every count and bind.
 */
package com.tellerel.core.activities.kezi.customview.recyclerview.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.core.R;
import com.tellerel.core.activities.home.model.ArticleResponse;

import java.util.List;

public class GiftNumAdapter extends RecyclerView.Adapter<GiftNumAdapter.GiftNumViewHolder> {
    private List<ArticleResponse.ArticleList.Article.ArticleImage> items;
    private Context context;

    public GiftNumAdapter(List<ArticleResponse.ArticleList.Article.ArticleImage> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override //绑定数据
    public void onBindViewHolder(GiftNumViewHolder holder, int position) {
        // This is set again on each reuse, so a recycled row always shows the URL for its current
        // position.
        holder.description.setText(items.get(position).getUrl());
    }

    @NonNull
    @Override//创建视图
    public GiftNumAdapter.GiftNumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false; the list view adds the row.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_content_num_xml_tjh,parent,false);
        GiftNumAdapter.GiftNumViewHolder holder = new GiftNumAdapter.GiftNumViewHolder(v);
        return holder;
    }

    static class GiftNumViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once per row and reused across binds.
         */
        TextView description;
        public GiftNumViewHolder(@NonNull View itemView) {
            super(itemView);

            description = itemView.findViewById(R.id.description);
        }
    }
}
