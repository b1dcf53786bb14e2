/*
 * Shows messages as rows of an image, a title and a date, with no click handling. Each field is
 * read straight from the list given to the constructor, so the list must not be null and changes
 * appear only after the adapter is notified.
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
import com.tellerel.core.activities.home.model.MessageResponse;

import java.util.List;

public class TribalContentAdapter extends RecyclerView.Adapter<TribalContentAdapter.TribalContentViewHolder> {

    /**
     * Kept by reference; getItemCount and every bind read it directly.
     */
    private List<MessageResponse.MessageList.Message> tribalList;
    private Context context;

    public TribalContentAdapter(List<MessageResponse.MessageList.Message> tribalList, Context context) {
        this.tribalList = tribalList;
        this.context = context;
    }
    @Override
    public int getItemCount() {
        return tribalList.size();
    }

    @Override
    public void onBindViewHolder(TribalContentViewHolder holder, int position) {
        Glide.with(context).load(tribalList.get(position).getImage()).into(holder.icon);
        holder.titleText.setText(tribalList.get(position).getTitle());
        // The date is written into the view held as categoryText, found by the id category.
        holder.categoryText.setText(tribalList.get(position).getDate());
    }

    @NonNull
    @Override
    public TribalContentAdapter.TribalContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tribalcontent_xml_tjh, parent, false);
        return new TribalContentViewHolder(view);
    }

    /**
     * Uses the ids list_icon, title_content and category, which MyGiftAdapter also looks up in its
     * own layout.
     */
    static class TribalContentViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        TextView titleText;
        TextView categoryText;

        public TribalContentViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.list_icon);
            titleText = itemView.findViewById(R.id.title_content);
            categoryText = itemView.findViewById(R.id.category);
        }
    }
}
