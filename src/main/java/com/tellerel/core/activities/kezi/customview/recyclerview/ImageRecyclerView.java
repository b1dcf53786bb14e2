/*
 * Builds a list on BaseRecyclerView by supplying an ImageAdapter through createAdapter and a
 * LinearLayoutManager through getLayoutParam, so the images are laid out in a single vertical
 * column.
 */
package com.tellerel.core.activities.kezi.customview.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tellerel.core.activities.kezi.customview.recyclerview.adapter.ImageAdapter;

/**
 * 竖排的图片列表。
 */
public class ImageRecyclerView extends BaseRecyclerView<LinearLayoutManager, ImageAdapter> {

    public ImageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ImageAdapter createAdapter() {
        // Each call returns a new adapter that is built on the inherited context.
        return new ImageAdapter(context);
    }

    @Override
    public LinearLayoutManager getLayoutParam() {
        return new LinearLayoutManager(context);
    }
}
