/*
 * Returns the nullable overdraft eligible amount from a wallet view state.
 */
package com.jaltatix.lyft.ui

import com.jaltatix.core.viewmodel.dashboard.WalletViewState

internal fun WalletFragment.overDraftEligibleAmountOf(receiver: WalletViewState): Double? = receiver.overDraftEligibleAmount
