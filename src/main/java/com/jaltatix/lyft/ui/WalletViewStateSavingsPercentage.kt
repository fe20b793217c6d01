/*
 * Returns the savings percentage, a nullable string, from a wallet view state.
 */
package com.jaltatix.lyft.ui

import com.jaltatix.core.viewmodel.dashboard.WalletViewState

internal fun WalletFragment.savingsPercentageOf(receiver: WalletViewState): String? = receiver.savingsPercentage
