/*
 * Detail tab. It fetches the game's data, then shows each picture's imageurl in a horizontal
 * banner list and the fuli_info HTML as the text under it. The text is shown even when there are
 * no pictures.
 */
package com.tellerel.core.fragments

import android.text.Html
import androidx.recyclerview.widget.RecyclerView
import app.shared.core.http.request.ActionDispatcher.GameApi
import com.core.R
import com.tellerel.core.fragments.games.SubscribeGameFragment

/** 详情: the game's pictures and its welfare. */
class DetailFragment : GameTabFragment() {

    override fun load() = GameApi.getGameMiddle(requireActivity()) {
        val pictures = SubscribeGameFragment.ImageBannerAdapter(R.layout.game_detail_banner_item_new, ArrayList(imgs.map { it.imageurl }))
        show(pictures, Html.fromHtml(fuli_info), RecyclerView.HORIZONTAL)
    }
}
