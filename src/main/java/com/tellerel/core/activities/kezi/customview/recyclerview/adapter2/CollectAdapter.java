/*
 * Binds a caller-supplied list of shop entries to cards, one card per entry, each showing name,
 * listing time, struck-through old price, current price, logo and game name. The list is read
 * directly on every count and bind, so the caller keeps ownership and must notify the adapter
 * after changing it, and a null list makes getItemCount throw. onCreateViewHolder inflates one
 * layout and the holder finds its views once; onBindViewHolder then fills them by position.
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
import com.tellerel.core.activities.home.model.ShopResponse;

import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.CollectViewHolder> {
    private List<ShopResponse.ShopList.Shop> items;
    private Context context;

    public CollectAdapter(List<ShopResponse.ShopList.Shop> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override //绑定数据
    public void onBindViewHolder(CollectViewHolder holder, int position) {
        holder.title.setText(items.get(position).getName());
        // OR-ing into the existing flags keeps the other paint flags, and repeating this on a
        // recycled view leaves the result unchanged.
        holder.oldPrice.setPaintFlags(holder.oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//删除线
        // A fixed label is put in front of the open time.
        holder.time.setText("上架时间："+items.get(position).getOpenTime());
        holder.oldPrice.setText(items.get(position).getOldPrice());
        // A yuan sign is prefixed to whatever getPrice returns; a null value would show as
        // "￥null".
        holder.price.setText("￥"+items.get(position).getPrice());
        // Glide cancels any earlier load into the same image view, so a recycled card does not
        // keep the previous row's logo.
        Glide.with(context).load(items.get(position).getLogo()).into(holder.image);
        holder.gameName.setText(items.get(position).getGame());
    }

    @NonNull
    @Override//创建视图
    public CollectAdapter.CollectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_collent_adapter_tjh,parent,false);
        CollectAdapter.CollectViewHolder holder = new CollectAdapter.CollectViewHolder(v);

        return holder;
    }

    static class CollectViewHolder extends RecyclerView.ViewHolder{
        public TextView title;//标题内容
        public ImageView image;//图标内容
        public TextView time;//内容时间
        public TextView price;//新价格
        public TextView oldPrice;//老的价格文字--删除线文本
        public TextView gameName;//名称文本

        public CollectViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.content_card);
            image = itemView.findViewById(R.id.img_card);
            time = itemView.findViewById(R.id.time_card);
            price = itemView.findViewById(R.id.price);
            oldPrice = itemView.findViewById(R.id.old_price);
            gameName = itemView.findViewById(R.id.game_name);
        }
    }
}
