/*
 * Lists gift packs as text-only rows from a list that the caller keeps and changes, with a name
 * and a summary in each row. The row layout is inflated once per holder and its two text views are
 * found once. Binding only copies the pack's fields for the given position.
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
import com.tellerel.core.activities.home.model.GiftPackResponse;

import java.util.List;

public class GiftContentAdapter extends RecyclerView.Adapter<GiftContentAdapter.GiftContentViewHolder> {
    private List<GiftPackResponse.PackList.Pack> items;
    private Context context;

    public GiftContentAdapter(List<GiftPackResponse.PackList.Pack> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw NullPointerException.
        return items.size();
    }

    @Override //绑定数据
    public void onBindViewHolder(GiftContentViewHolder holder, int position) {
        // If getName or getSummary returns an int, setText looks it up as a string resource id
        // rather than displaying the number.
        holder.title.setText(items.get(position).getName());
        holder.category.setText(items.get(position).getSummary());
    }

    @NonNull
    @Override//创建视图
    public GiftContentAdapter.GiftContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false; the list view attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_content_xml_tjh,parent,false);
        GiftContentAdapter.GiftContentViewHolder holder = new GiftContentAdapter.GiftContentViewHolder(v);
        return holder;
    }

    /**
     * Holds the title and category views of one row; both lookups rely on the layout defining
     * those ids.
     */
    static class GiftContentViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView category;
        public GiftContentViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title_content);
            category = itemView.findViewById(R.id.category);
        }
    }
}
