/*
 * Gift tab. It fetches the game's data and lists its gifts, with each gift's name as a row title
 * and its content as the row text.
 */
package com.tellerel.core.fragments

import app.shared.core.http.request.ActionDispatcher.GameApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.core.R
import com.tellerel.core.http.bean.GiftBean

/** 礼包: the game's gift packs. */
class GiftFragment : GameTabFragment() {

    override fun load() = GameApi.getGameMiddle(requireActivity()) {
        // An empty list still gets an adapter. The text reads 暂无礼包 when there are no gifts and is
        // blank otherwise.
        show(GiftAdapter(gifts), if (gifts.isEmpty()) "暂无礼包" else "")
    }

    class GiftAdapter(gifts: ArrayList<GiftBean>) : BaseQuickAdapter<GiftBean, BaseViewHolder>(R.layout.item_game_tab, gifts) {
        override fun convert(holder: BaseViewHolder, item: GiftBean) {
            holder.setText(R.id.item_title, item.name).setText(R.id.item_text, item.content)
        }
    }
}
