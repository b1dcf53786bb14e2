/*
 * Tabs of the user's recovered small-account records. Each subclass fixes one state (1, 2 or 3).
 * load asks the backend for that state's records and shows them as title-and-text rows, with a
 * placeholder text when there are none.
 */
package com.tellerel.core.fragments

import app.shared.core.http.request.ActionDispatcher.GameApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.core.R
import com.tellerel.core.http.bean.RecoverRecord

/** The user's recovered small accounts in one state: 1 awaiting redemption, 2 redeemed, 3 expired. */
abstract class RecoverRecordsFragment(private val state: Int) : GameTabFragment() {

    override fun load() = GameApi.getRecoverRecords(state) {
        show(RecordAdapter(it), if (it.isEmpty()) "暂无记录" else "")
    }

    class RecordAdapter(records: ArrayList<RecoverRecord>) : BaseQuickAdapter<RecoverRecord, BaseViewHolder>(R.layout.item_game_tab, records) {
        override fun convert(holder: BaseViewHolder, item: RecoverRecord) {
            // The title joins the user name and game with two spaces. The text reads, for coin
            // "50", the time followed by 回收获得50平台币.
            holder.setText(R.id.item_title, "${item.user_name}  ${item.game}")
                .setText(R.id.item_text, "${item.time}  回收获得${item.coin}平台币")
        }
    }
}

class PendingRecoverFragment : RecoverRecordsFragment(1)

class RedeemedRecoverFragment : RecoverRecordsFragment(2)

class ExpiredRecoverFragment : RecoverRecordsFragment(3)
