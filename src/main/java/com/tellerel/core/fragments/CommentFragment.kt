/*
 * Fetches comments through GameApi.getComments for the host activity and hands show a
 * DiscussAdapter over them, plus 暂无评价 when the list comes back empty.
 */
package com.tellerel.core.fragments

import app.shared.core.http.request.ActionDispatcher.GameApi
import com.core.R
import com.tellerel.core.activities.GameDetailNewActivity

/** 评价: the game's reviews. */
class CommentFragment : GameTabFragment() {

    override fun load() = GameApi.getComments(requireActivity()) {
        show(GameDetailNewActivity.DiscussAdapter(R.layout.item_game_discuss_new, it), if (it.isEmpty()) "暂无评价" else "")
    }
}
