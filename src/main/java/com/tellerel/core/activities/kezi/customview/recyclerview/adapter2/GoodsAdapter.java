/*
 * Binds goods search results to cards showing an image, a title, a subtitle, a struck-through old
 * price and a price with a yuan sign in front. Click and long click on a card are passed on, by
 * position, to listeners that callers register through the two setters. With no listener
 * registered, a tap does nothing and a long press is still consumed.
 */
package com.tellerel.core.activities.kezi.customview.recyclerview.adapter2;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.core.R;
import com.tellerel.core.activities.home.model.GoodsListResponse;

import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsViewHolder> {

    private List<GoodsListResponse.SearchResult.GoodsItem> goodsList;
    private Context context;

    /**
     * Either listener may stay null; both handlers check before calling.
     */
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;

    public GoodsAdapter(List<GoodsListResponse.SearchResult.GoodsItem> goodsList, Context context) {
        this.goodsList = goodsList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, final int position) {

        holder.title.setText(goodsList.get(position).getTitle());
        // OR-ing the flag keeps any paint flags already set, and repeating it on a recycled holder
        // changes nothing.
        holder.oldPrice.setPaintFlags(holder.oldPrice.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
        holder.time.setText(goodsList.get(position).getSubtitle());
        holder.oldPrice.setText(goodsList.get(position).getOldPrice());
        // The text is the yuan sign followed by getPrice(), so a price of 9.9 shows as ￥9.9.
        holder.price.setText("￥"+goodsList.get(position).getPrice());
        Glide.with(context).load(goodsList.get(position).getImage()).into(holder.image);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // The position is the one captured at bind time, so after items are inserted
                    // or removed the rows must be rebound before it matches the list again.
                    clickListener.onItemClick(position);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (longClickListener != null) {
                    longClickListener.onItemLongClick(position);
                }
                // Returning true even with no listener marks the long press as handled, so
                // releasing it does not also fire the click listener.
                return true;
            }
        });
    }

    @NonNull
    @Override
    public GoodsAdapter.GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_one_item, parent, false);
        return new GoodsViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        longClickListener = listener;
    }

    /**
     * The views are looked up once per holder and reused by every bind.
     */
    static class GoodsViewHolder extends RecyclerView.ViewHolder {

        public TextView title, oldPrice, time, price;
        public ImageView image;

        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.content_card);
            image = itemView.findViewById(R.id.img_card);
            time = itemView.findViewById(R.id.time_card);
            price = itemView.findViewById(R.id.price);
            oldPrice = itemView.findViewById(R.id.old_price);
        }
    }
}
