/*
 * Returns the user name from a wallet view state, which may be null.
 */
package com.jaltatix.lyft.ui

import com.jaltatix.core.viewmodel.dashboard.WalletViewState

internal fun WalletFragment.userNameOf(receiver: WalletViewState): String? = receiver.userName
