/*
 * Holder exposing one image view, looked up by id after the base constructor's view binding.
 */
package com.tellerel.core.activities.kezi.customview.recyclerview.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.core.R;

public class ImageViewHolder extends BaseViewHolder2 {
    public ImageView imageView;

    public ImageViewHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.img_card);
    }
}
