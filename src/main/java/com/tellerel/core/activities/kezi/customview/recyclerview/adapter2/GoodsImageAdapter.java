/*
 * Binds a caller-owned list of goods images to thumbnails. Each bind loads the thumbnail through
 * Glide and attaches a click listener that hands that position's URL to showImageDialog.
 * showImageDialog builds a dialog around a fresh image view, shows it, and then resizes its window
 * to the screen's pixel size.
 */
package com.tellerel.core.activities.kezi.customview.recyclerview.adapter2;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.core.R;
import com.tellerel.core.activities.home.model.GoodsDetailResponse;

import java.util.List;

/**
 * Goods screenshot thumbnails; tapping one opens that image in a dialog sized to the full screen.
 */
public class GoodsImageAdapter extends RecyclerView.Adapter<GoodsImageAdapter.GoodsImageViewHolder> {
    private List<GoodsDetailResponse.Detail.ImageList.Image> items;
    private Context context;

    public GoodsImageAdapter(List<GoodsDetailResponse.Detail.ImageList.Image> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override //绑定数据
    public void onBindViewHolder(GoodsImageViewHolder holder, int position) {
        Glide.with(context).load(items.get(position).getUrl()).into(holder.image);
        holder.image.setDrawingCacheEnabled(true);
        // A new listener is set on every bind, replacing the one from the row's previous position;
        // it reads items at the position captured here, so the list must be re-notified after
        // changes.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImageDialog(items.get(position).getUrl());
            }
        });
    }

    //弹窗全屏展示图片
    private void showImageDialog(String u){
        // context must be able to show a window, as an Activity can; a new dialog is built on
        // every tap.
        Dialog dialog = new Dialog(context);
        ImageView imageView=new ImageView(context);

        Glide.with(context).load(u).into(imageView);
        dialog.setContentView(imageView);//添加图片
        // The transparent background means only the image shows over the screen behind it.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        // CENTER draws the image at its own size without scaling, and crops it if it is larger
        // than the view.
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        //适配屏幕
        DisplayMetrics dm=context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        WindowManager.LayoutParams params=dialog.getWindow().getAttributes();
        // Both values are display pixels; for example, a 1080 by 2340 display makes the window
        // exactly that size.
        params.width = screenWidth;
        params.height = screenHeight;
        dialog.getWindow().setAttributes(params);
    }
    @NonNull
    @Override//创建视图
    public GoodsImageAdapter.GoodsImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_img_content,parent,false);
        GoodsImageAdapter.GoodsImageViewHolder holder = new GoodsImageAdapter.GoodsImageViewHolder(v);

        return holder;
    }

    static class GoodsImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public GoodsImageViewHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.img_card);
        }
    }
}
