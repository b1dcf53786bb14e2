/*
 * Supplies banner pages of Slide data. Every page inflates item_banner_slide and is wrapped in a
 * SlideBannerAdapter holder, whatever its view type.
 */
package com.tellerel.core.adapters

import android.view.View
import android.view.ViewGroup
import com.core.R
import com.tellerel.core.http.bean.Slide
import com.zhpan.bannerview.BaseBannerAdapter

/** The home banner's pages. */
class BannerIndicatorAdapter : BaseBannerAdapter<Slide, SlideBannerAdapter>() {

    override fun getLayoutId(viewType: Int) = R.layout.item_banner_slide

    override fun createViewHolder(parent: ViewGroup, itemView: View, viewType: Int) = SlideBannerAdapter(itemView)
}
