/*
 * Supplies a ViewPager2 with one page per entry of tabValues, in array order, building a new
 * history or account-info fragment for each page.
 */
package com.jaltatix.lyft.ui.savings

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class HighYieldSavingsTabPagerAdapter(fragmentActivity: FragmentActivity, private val tabValues: Array<HYSATransactionTabs>) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = tabValues.size

    override fun createFragment(position: Int): Fragment {
        // Because this when is an exhaustive expression over the enum, adding a
        // HYSATransactionTabs value without a branch fails to compile.
        return when (tabValues[position]) {
            HYSATransactionTabs.TRANSACTION_HISTORY -> HighYieldTransactionHistoryFragment.newInstance()
            HYSATransactionTabs.ACCOUNT_INFO -> HighYieldAccountInfoFragment.newInstance()
        }
    }
}
