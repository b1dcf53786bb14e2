/*
 * Handles child clicks in the game list. A tap on the claim button sends a claim using the id of
 * the game at that position in the captured data. It hands the tapped view to GameClaimCallback,
 * which updates it when the reply arrives.
 */
package com.tellerel.core.activities

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.core.R
import com.tellerel.core.http.bean.ShouChongData
import app.shared.core.http.request.ActionDispatcher

class GameButtonListener(private val data: ShouChongData) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.btnLingqu) {
            ActionDispatcher.GameApi.claimShouChong(data.game_list[position].id, GameClaimCallback(view))
        }
    }
}
