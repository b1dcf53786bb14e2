/*
 * Shows the rebate tiers for the item whose id arrives in the "fid" intent extra. onCreate reads
 * that id, then asks the game API for its rebate list and fills a vertical RecyclerView once the
 * callback delivers it.
 */
package com.tellerel.core.activities

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.core.R
import com.tellerel.core.http.bean.RebateContentBeanItem
import kotlinx.android.synthetic.main.activity_rebate_content.*
import app.shared.core.http.request.ActionDispatcher

class RebateContentActivity : BaseActivity() {

    private var fid = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rebate_content)
        // The `!!` makes a missing "fid" extra throw as soon as the screen opens, before any
        // request is sent.
        fid = intent.getStringExtra("fid")!!
        loadRebateContent()
    }

    private fun loadRebateContent() {
        ActionDispatcher.GameApi.getRebateList(fid) { list ->
            rebate_recycler.layoutManager = LinearLayoutManager(this)
            // The layout manager and adapter are built inside the callback, so the list stays
            // empty until the response arrives.
            rebate_recycler.adapter = RebateAdapter(R.layout.rebate_content_recyclerview,list)
        }
    }

    class RebateAdapter(layoutResId: Int, beans: ArrayList<RebateContentBeanItem>) : BaseQuickAdapter<RebateContentBeanItem, BaseViewHolder>(layoutResId, beans) {

        override fun convert(helper: BaseViewHolder, item: RebateContentBeanItem) {
            // Each row shows the tier name with a yuan sign in front and the tier content after a
            // fixed "recharge bonus" label.
            helper.setText(R.id.dengji,"￥"+item.fanli_name)
                    .setText(R.id.price_vip,"充值送：" + item.fanli_content)
        }

    }

}
