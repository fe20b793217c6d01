/*
 * Returns the nullable reward balance stored in a wallet view state.
 */
package com.jaltatix.lyft.ui

import com.jaltatix.core.viewmodel.dashboard.WalletViewState

internal fun WalletFragment.rewardBalanceOf(receiver: WalletViewState): Double? = receiver.rewardBalance
