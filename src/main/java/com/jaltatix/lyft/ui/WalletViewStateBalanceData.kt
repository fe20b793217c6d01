/*
 * Returns the balance data held in a wallet view state, or null if there is none.
 */
package com.jaltatix.lyft.ui

import com.jaltatix.api.client.model.GetBalanceResponseData
import com.jaltatix.core.viewmodel.dashboard.WalletViewState

internal fun WalletFragment.balanceDataOf(receiver: WalletViewState): GetBalanceResponseData? = receiver.balanceData
