/*
 * Returns the balance protection intercepting screen from a wallet view state, which may be null.
 */
package com.jaltatix.lyft.ui

import com.jaltatix.core.model.BalanceProtectionInterceptingScreen
import com.jaltatix.core.viewmodel.dashboard.WalletViewState

internal fun WalletFragment.balanceProtectionInterceptingScreenOf(receiver: WalletViewState): BalanceProtectionInterceptingScreen? = receiver.balanceProtectionInterceptingScreen
