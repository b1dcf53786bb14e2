/*
 * Pages fragments in list order and titles page i with titles[i], so titles must follow the same
 * order and have at least as many entries as fragments. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets
 * only the visible page reach the resumed state.
 */
package com.tellerel.core.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** Pages of a TabLayout: each fragment under its title. */
class TabPagerAdapter(fm: FragmentManager, private val fragments: ArrayList<Fragment>, private val titles: ArrayList<String>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = fragments.size

    override fun getPageTitle(position: Int) = titles[position]
}
