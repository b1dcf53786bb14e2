/*
 * An image view clipped to a rounded rectangle with an 8dp corner radius, done with an outline
 * provider and clipToOutline.
 */
package com.tellerel.core.activities.kezi.ui.utils;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片
 */
public class RadiuImageView extends AppCompatImageView {

    public RadiuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 8dp to pixels; for example, at density 2.0 this gives 8 × 2.0 = 16 px.
        final float radius = 8 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The view's current size is read on each outline request, so the rounding follows
                // any resize.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
