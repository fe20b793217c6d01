/*
 * Declares a single callback, showRewardTab, whose showEarn flag the implementer acts on.
 */
package com.jaltatix.lyft.ui

interface WalletFragmentNavigationListener {
     fun showRewardTab(showEarn : Boolean)
}
