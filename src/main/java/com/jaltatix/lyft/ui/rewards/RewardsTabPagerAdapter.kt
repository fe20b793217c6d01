/*
 * Supplies the rewards ViewPager2 with one page per RewardTabs value, in the order of the array it
 * is given. FragmentStateAdapter calls createFragment only when a page is needed. The when has no
 * else branch, so each new enum constant must get its own branch.
 */
package com.jaltatix.lyft.ui.rewards

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class RewardsTabPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val tabValues: Array<RewardTabs>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = tabValues.size

    override fun createFragment(position: Int): Fragment {
        return when (tabValues[position]) {
            RewardTabs.REWARDS_TILES -> RewardsTilesFragment.newInstance()
            RewardTabs.REWARDS_HISTORY -> RewardsHistoryFragment.newInstance()
        }
    }

}
