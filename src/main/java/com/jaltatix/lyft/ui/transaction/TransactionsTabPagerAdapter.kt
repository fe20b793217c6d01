/*
 * Supplies a ViewPager2 with one page fragment per entry of tabValues, so the array's order and
 * length decide the pages. The when covers every TransactionsTabs value, so each new tab needs a
 * branch here.
 */
package com.jaltatix.lyft.ui.transaction

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TransactionsTabPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val tabValues: Array<TransactionsTabs>
) : FragmentStateAdapter(fragmentActivity){

    override fun getItemCount() = tabValues.size

    override fun createFragment(position: Int): Fragment = when (tabValues[position]) {
        TransactionsTabs.TRANSACTIONS -> TransactionsHistoryFragment.newInstance()
        TransactionsTabs.ACCOUNT_INFO -> TransactionsAccountInfoFragment.newInstance()
    }
}
