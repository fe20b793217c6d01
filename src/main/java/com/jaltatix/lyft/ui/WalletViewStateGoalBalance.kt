/*
 * Returns the nullable goal balance stored in a wallet view state.
 */
package com.jaltatix.lyft.ui

import com.jaltatix.core.viewmodel.dashboard.WalletViewState

internal fun WalletFragment.goalBalanceOf(receiver: WalletViewState): Double? = receiver.goalBalance
