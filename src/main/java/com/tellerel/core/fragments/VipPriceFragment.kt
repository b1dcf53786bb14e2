package com.tellerel.core.fragments

import app.shared.core.http.request.ActionDispatcher.GameApi
import com.core.R
import com.tellerel.core.activities.VipPriceActivity

/** VIP价格: what each VIP level of the game costs. */
class VipPriceFragment : GameTabFragment() {

    override fun load() = GameApi.vipPriceList(requireActivity()) {
        show(VipPriceActivity.VipPriceAdapter(R.layout.vip_price_recyclerview, it), "")
    }
}
