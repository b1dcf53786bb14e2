/*
 * A BaseQuickAdapter over tag strings that writes each string into the tag_name view of the layout
 * it is given.
 */
package com.tellerel.core.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.core.R

/** A game's tags, one label each. */
class TagListAdapter(layoutId: Int, tags: ArrayList<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutId, tags) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tag_name, item)
    }
}
