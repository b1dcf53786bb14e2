/*
 * A banner page holder that looks up the page's banner_image view on each bind and loads the
 * Slide's image into it through ImageUtils.
 */
package com.tellerel.core.adapters

import android.view.View
import android.widget.ImageView
import com.core.R
import com.tellerel.core.http.bean.Slide
import com.tellerel.core.utils.ImageUtils
import com.zhpan.bannerview.BaseViewHolder

/** One banner page: the slide's picture. */
class SlideBannerAdapter(itemView: View) : BaseViewHolder<Slide>(itemView) {

    override fun bindData(data: Slide, position: Int, pageSize: Int) {
        ImageUtils.loadImage(itemView.findViewById<ImageView>(R.id.banner_image), data.image)
    }
}
