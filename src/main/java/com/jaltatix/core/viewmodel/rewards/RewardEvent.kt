/*
 * Sealed set of events the rewards screen can receive, covering redemption, errors, balance
 * loading and logout.
 */
package com.jaltatix.core.viewmodel.rewards

sealed class RewardEvent {
    object RewardRedeem : RewardEvent()
    data class RewardError(
        val exception: Throwable = Throwable(),
    ) : RewardEvent()
    data class RewardBalanceLoaded(
        val balance: Double,
    ) : RewardEvent()
    object Logout : RewardEvent()
    /**
     * Plain class rather than data class, so instances compare by identity.
     */
    class RewardsRedeemFailError(
        val exception: Throwable = Throwable(),
    ) : RewardEvent()
}
