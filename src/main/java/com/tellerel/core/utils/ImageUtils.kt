package com.tellerel.core.utils

import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageUtils {
    /** Loads the picture at url into view; a null url clears it. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }
}
