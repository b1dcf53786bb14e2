/*
 * Event guide tab. It fetches the game's data and shows only its fuli_info HTML as text, with no
 * list at all.
 */
package com.tellerel.core.fragments

import android.text.Html
import app.shared.core.http.request.ActionDispatcher.GameApi

/** 活动攻略: the game's events and welfare. */
class EventGuideFragment : GameTabFragment() {

    override fun load() = GameApi.getGameMiddle(requireActivity()) {
        show(null, Html.fromHtml(fuli_info))
    }
}
