/*
 * Hosts three fragment pages for the recovery records, grouped as pending, redeemed and expired. A
 * TabLayout linked to the ViewPager gives the tabs, and the pager starts on the first page.
 */
package com.tellerel.core.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.core.R
import com.tellerel.core.adapters.TabPagerAdapter
import com.tellerel.core.fragments.ExpiredRecoverFragment
import com.tellerel.core.fragments.PendingRecoverFragment
import com.tellerel.core.fragments.RedeemedRecoverFragment
import kotlinx.android.synthetic.main.activity_recover_notes.*

class RecoverNotesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recover_notes)
        setupPager()
    }

    private fun setupPager() {
        // 创建Fragment集合和标题集合
        val fragmentList = arrayListOf<Fragment>(
                PendingRecoverFragment(),
                RedeemedRecoverFragment(),
                ExpiredRecoverFragment())
        // The titles are matched to the fragments by index, so both lists must stay in the same
        // order and have the same length.
        val titles = arrayListOf("待赎回", "已赎回", "已过期")

        viewpager_vip.adapter =
                TabPagerAdapter(supportFragmentManager, fragmentList, titles)

        // 将TabLayout与ViewPager关联
        tabs_vip?.setupWithViewPager(viewpager_vip)

        viewpager_vip.currentItem = 0
    }

}
