/*
 * A state reducer that copies the summary's lifetime total into the state; a null total becomes
 * 0.0, so the stored total is never null.
 */
package com.jaltatix.core.viewmodel.rewards

internal class LifetimeRewardsUpdate(
    @JvmField private val summary: com.jaltatix.api.client.model.RewardSummaryResponseData,
) : (RewardsHistoryViewModelState) -> RewardsHistoryViewModelState {
    override fun invoke(state: RewardsHistoryViewModelState): RewardsHistoryViewModelState {
        return state.copy(lifetimeTotal = summary.lifetimeTotal ?: 0.0)
    }
}
