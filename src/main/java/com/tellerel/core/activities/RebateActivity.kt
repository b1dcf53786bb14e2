/*
 * Shows rebate offers from GameApi.getRebates, given this activity, as rows of title and time; a
 * tap starts RebateContentActivity with that offer's id as the fid extra.
 */
package com.tellerel.core.activities

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shared.core.http.request.ActionDispatcher.GameApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.core.R
import com.tellerel.core.http.bean.RebateBean
import com.tellerel.core.uis.TitleView
import org.jetbrains.anko.startActivity

/** The rebate offers of the game of the "gid" extra; one opens its tiers. */
class RebateActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_list)
        findViewById<TitleView>(R.id.titleView).setText("返利")
        // The list gets its layout manager and adapter only inside this callback, so it shows
        // nothing until the rebates arrive.
        GameApi.getRebates(this) { rebates ->
            val list = findViewById<RecyclerView>(R.id.game_list)
            list.layoutManager = LinearLayoutManager(this)
            val adapter = RebateAdapter(rebates)
            // The position indexes the same rebates list the adapter holds, so the id matches the
            // tapped row.
            adapter.setOnItemClickListener { _, _, position -> startActivity<RebateContentActivity>("fid" to rebates[position].id) }
            list.adapter = adapter
        }
    }

    /**
     * Binds each offer's title and time into an item_game_tab row.
     */
    class RebateAdapter(rebates: ArrayList<RebateBean>) : BaseQuickAdapter<RebateBean, BaseViewHolder>(R.layout.item_game_tab, rebates) {
        override fun convert(holder: BaseViewHolder, item: RebateBean) {
            holder.setText(R.id.item_title, item.title).setText(R.id.item_text, item.time)
        }
    }
}
