/*
 * Returns the non-null flag for showing the balance protection tag.
 */
package com.jaltatix.lyft.ui

import com.jaltatix.core.viewmodel.dashboard.WalletViewState

internal fun WalletFragment.showBalanceProtectionTagOf(receiver: WalletViewState): Boolean = receiver.showBalanceProtectionTag
