/*
 * Returns the non-null animating flag held by a wallet view state.
 */
package com.jaltatix.lyft.ui

import com.jaltatix.core.viewmodel.dashboard.WalletViewState

internal fun WalletFragment.isAnimatingOf(receiver: WalletViewState): Boolean = receiver.isAnimating
