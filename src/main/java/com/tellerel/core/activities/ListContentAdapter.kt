/*
 * Fills each row with the entry's name, message and icon, and on a tap opens the game with the
 * entry's id through openGame and the adapter's context.
 */
package com.tellerel.core.activities

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.core.R
import com.core.binding.HomeContentItemBinding
import com.tellerel.core.http.bean.ListContent
import com.tellerel.core.utils.ImageUtils
import com.tellerel.core.utils.openGame

/** The games of a promotion page; a row opens its game. */
class ListContentAdapter(layoutId: Int, list: ArrayList<ListContent>) :
    BaseQuickAdapter<ListContent, BaseDataBindingHolder<HomeContentItemBinding>>(layoutId, list) {

    override fun convert(holder: BaseDataBindingHolder<HomeContentItemBinding>, item: ListContent) {
        holder.setText(R.id.game_name, item.name).setText(R.id.desc, item.msg)
        ImageUtils.loadImage(holder.getView(R.id.icon_img), item.icon)
        // The listener is replaced on each bind, so a recycled row opens the game it now shows.
        holder.itemView.setOnClickListener { openGame(context, item.id) }
    }
}
