/*
 * Hosts one account-market fragment in R.id.frame, with the title bar text chosen together with
 * it.
 */
package com.tellerel.core.activities

import android.os.Bundle
import com.core.R
import com.core.binding.DealBinding
import com.gushenge.core.data.ParamKeys
import com.tellerel.core.fragments.DealDetailFragment
import com.tellerel.core.fragments.DealHistoryFragment
import com.tellerel.core.fragments.DealNoticeFragment
import com.tellerel.core.uis.TitleView

/** A page of the account market, chosen by the ParamKeys.Int extra: 6 交易记录, 7 交易须知, 9 an offer. */
class BaseFragmentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(DealBinding.inflate(layoutInflater).root)
        // A missing extra reads as 0; every value but 6 and 7, 0 included, gives the offer detail.
        val (title, page) = when (intent.getIntExtra(ParamKeys.Int, 0)) {
            6 -> "交易记录" to DealHistoryFragment()
            7 -> "交易须知" to DealNoticeFragment()
            else -> "商品详情" to DealDetailFragment()
        }
        findViewById<TitleView>(R.id.titleView).setText(title)
        // On recreation the fragment manager restores the fragment it held, so adding again would
        // stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.frame, page).commit()
    }
}
