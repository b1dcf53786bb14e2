/*
 * Shows a two-tab pager with event guide and VIP price fragments, and fills a list with VIP levels
 * and prices fetched from the server. onCreate stores the gid extra in UserManager, then sets up
 * the pager and starts the price request. The request's callback builds the list adapter.
 */
package com.tellerel.core.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.shared.core.http.request.ActionDispatcher.GameApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.core.R
import com.gushenge.core.data.UserManager
import com.tellerel.core.adapters.TabPagerAdapter
import com.tellerel.core.fragments.EventGuideFragment
import com.tellerel.core.fragments.VipPriceFragment
import com.tellerel.core.http.bean.VipPriceBeanItem
import kotlinx.android.synthetic.main.activity_vip_price.*

class VipPriceActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vip_price)

        // A missing gid extra is stored as an empty string, before the pager and the request are
        // set up.
        UserManager.setGid(intent.getStringExtra("gid")?:"")
        setupViewPager()
        loadVipPrices()
    }

    class VipPriceAdapter(layoutId: Int, data: ArrayList<VipPriceBeanItem>):
        BaseQuickAdapter<VipPriceBeanItem, BaseViewHolder>(layoutId, data) {

        override fun convert(helper: BaseViewHolder, item: VipPriceBeanItem) {
            // Each row shows vip_name in dengji and price in price_vip.
            helper.setText(R.id.dengji,item.vip_name)
                    .setText(R.id.price_vip,item.price)
        }
    }


    private fun setupViewPager() {
        val vlist = arrayListOf<Fragment>(
            EventGuideFragment(),
            VipPriceFragment()
        )
        // Titles follow the order of vlist: index 0 is 活动攻略 for EventGuideFragment, index 1 is
        // VIP价格 for VipPriceFragment.
        val vtitle = arrayListOf("活动攻略","VIP价格")
        viewpager_vip.adapter = TabPagerAdapter(supportFragmentManager,vlist,vtitle)
        tabs_vip?.setupWithViewPager(viewpager_vip)
        viewpager_vip.currentItem = 0
    }

    private fun loadVipPrices() {

        // it is the price list from the response; the adapter is created only once that list
        // arrives.
        GameApi.vipPriceList(this) {
            val layoutManager1 = LinearLayoutManager(this)
            vip_recycler.layoutManager = layoutManager1
            val adapter1 = VipPriceAdapter(R.layout.vip_price_recyclerview,it)
            vip_recycler.adapter = adapter1
        }
    }

}
