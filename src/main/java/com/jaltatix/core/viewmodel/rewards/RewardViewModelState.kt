/*
 * Rewards redeem state: balance, button enablement and a redeeming flag.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.core.viewmodel.MviBaseViewState

data class RewardViewModelState(
    val balance: Double = 0.0,
    val buttonEnabled: Boolean = false,
    val isRedeeming: Boolean = false,
) : MviBaseViewState {
    /**
     * Computed on each read; copy and equals ignore it.
     */
    val shouldAnimate: Boolean get() = isRedeeming
}
