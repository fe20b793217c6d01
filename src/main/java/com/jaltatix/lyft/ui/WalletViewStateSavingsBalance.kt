/*
 * Returns the nullable savings balance stored in a wallet view state.
 */
package com.jaltatix.lyft.ui

import com.jaltatix.core.viewmodel.dashboard.WalletViewState

internal fun WalletFragment.savingsBalanceOf(receiver: WalletViewState): Double? = receiver.savingsBalance
