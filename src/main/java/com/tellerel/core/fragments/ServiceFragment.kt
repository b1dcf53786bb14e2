/*
 * Server-opening tab. It fetches the game's data and lists each kaifu entry as its server name
 * over its time. When the list is empty the text reads 暂无开服信息; otherwise it is blank.
 */
package com.tellerel.core.fragments

import app.shared.core.http.request.ActionDispatcher.GameApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.core.R
import com.tellerel.core.http.bean.KaiFuList

/** 开服: the game's server openings. */
class ServiceFragment : GameTabFragment() {

    override fun load() = GameApi.getGameMiddle(requireActivity()) {
        show(ServerAdapter(kaifu), if (kaifu.isEmpty()) "暂无开服信息" else "")
    }

    class ServerAdapter(servers: ArrayList<KaiFuList>) : BaseQuickAdapter<KaiFuList, BaseViewHolder>(R.layout.item_game_tab, servers) {
        override fun convert(holder: BaseViewHolder, item: KaiFuList) {
            // Only server_name and time are bound; the entry's icon and game name go unused here.
            holder.setText(R.id.item_title, item.server_name).setText(R.id.item_text, item.time)
        }
    }
}
