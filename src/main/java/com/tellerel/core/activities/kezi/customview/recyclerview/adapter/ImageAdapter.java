/*
 * Adapts ArticleImage items to rows. Each row inflates goods_img_content, and Glide loads the URL
 * of the item at that position, fetched through BaseAdapter's getItem, into the holder's
 * imageView.
 */
package com.tellerel.core.activities.kezi.customview.recyclerview.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.core.R;
import com.tellerel.core.activities.home.model.ArticleResponse;
import com.tellerel.core.activities.kezi.customview.recyclerview.holder.ImageViewHolder;

/**
 * 图片列表的适配器，一行一张图。
 */
public class ImageAdapter extends BaseAdapter<ImageViewHolder, ArticleResponse.ArticleList.Article.ArticleImage> {

    public ImageAdapter(Context context) {
        super(context);
    }

    @Override
    public ImageViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(inflateItemView(parent, R.layout.goods_img_content));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // Glide ties the load to the lifecycle of the context, and loading into a recycled
        // holder's view replaces whatever request it held before.
        Glide.with(context).load(getItem(position).getUrl()).into(holder.imageView);
    }
}
