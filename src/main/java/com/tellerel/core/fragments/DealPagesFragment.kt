package com.tellerel.core.fragments

import com.core.R
import com.gushenge.core.data.ParamKeys
import com.gushenge.core.repository.DealRepository
import com.tellerel.core.activities.deal.DealActivity.DealItemAdapter

/** 交易记录: the offers the user has put up. */
class DealHistoryFragment : GameTabFragment() {

    override fun load() = DealRepository.getMyDeals {
        show(DealItemAdapter(R.layout.item_home_dealist, it), if (it.isEmpty()) "暂无交易记录" else "")
    }
}

/** 交易须知: the rules of the account market. */
class DealNoticeFragment : GameTabFragment() {

    override fun load() = show(null, getString(R.string.deal_notice))
}

/** An offer of the account market, the one whose id is the screen's ParamKeys.String extra. */
class DealDetailFragment : GameTabFragment() {

    override fun load() = DealRepository.getDealDetail(requireActivity().intent.getStringExtra(ParamKeys.String) ?: "") {
        show(DealItemAdapter(R.layout.item_home_dealist, arrayListOf(it)), "")
    }
}
