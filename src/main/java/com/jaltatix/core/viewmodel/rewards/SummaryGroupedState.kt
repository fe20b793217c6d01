/*
 * Builds a reducer that stores the grouped summary response in rewardsGroupedData, latest month
 * first, and replaces any earlier value.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.rewards.RewardTransactionSummaryGroupedResponse

internal class SummaryGroupedState(
    private val response: RewardTransactionSummaryGroupedResponse,
) : (RewardsHistoryViewModelState) -> RewardsHistoryViewModelState {
    override fun invoke(state: RewardsHistoryViewModelState): RewardsHistoryViewModelState {
        // If any entry has an out-of-range month, the comparator throws and the whole update
        // fails.
        return state.copy(
            rewardsGroupedData = response.data.sortedWith(
                RewardsGroupedDataByMonthDescending()
            )
        )
    }
}
