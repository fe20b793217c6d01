/*
 * Returns the overdraft dashboard tag data from a wallet view state, possibly null.
 */
package com.jaltatix.lyft.ui

import com.jaltatix.core.model.OverdraftDashboardTagUI
import com.jaltatix.core.viewmodel.dashboard.WalletViewState

internal fun WalletFragment.overdraftInfoOf(receiver: WalletViewState): OverdraftDashboardTagUI? = receiver.overdraftInfo
