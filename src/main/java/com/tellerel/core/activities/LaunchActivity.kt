/*
 * Sets up the main screen as a ViewPager of four game fragments with a TabLayout bound to it; the
 * adapter is handed the fragments and the tab labels as two lists.
 */
package com.tellerel.core.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.core.R
import com.google.android.material.tabs.TabLayout
import com.tellerel.core.adapters.TabPagerAdapter
import com.tellerel.core.fragments.games.SubscribeGameFragment
import com.tellerel.core.fragments.games.TodayGameFragment
import com.tellerel.core.fragments.games.TopGameFragment
import com.tellerel.core.fragments.v3.HomeRecomNewFragment

/**
 * The game box's main screen: the home feed and the upcoming, today's and top games, one tab each.
 */
class LaunchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch)
        val pager = findViewById<ViewPager>(R.id.launch_pager)
        // The lists are matched by index, so a new tab needs its fragment and its label at the
        // same position in both.
        pager.adapter = TabPagerAdapter(
            supportFragmentManager,
            arrayListOf<Fragment>(HomeRecomNewFragment(), SubscribeGameFragment(), TodayGameFragment(), TopGameFragment()),
            arrayListOf("推荐", "新游预约", "今日新游", "排行榜")
        )
        // Binding makes tab taps and pager swipes follow each other.
        findViewById<TabLayout>(R.id.launch_tabs).setupWithViewPager(pager)
    }
}
