/*
 * Reducer that copies the months response's insights and its average daily, average monthly and
 * total spending into the view state.
 */
package com.jaltatix.core.viewmodel.more

import com.jaltatix.api.client.model.SpendingInsightsResponse

class SpendingInsightsMonthsResponseState(
    private val response: SpendingInsightsResponse
) : (SpendInsightsViewState) -> SpendInsightsViewState {

    override fun invoke(
        state: SpendInsightsViewState
    ): SpendInsightsViewState {

        // If response.data is null, all four fields become null, clearing earlier values.
        return state.copy(
            spendInsightsMonths = response.data?.insights,
            avgDailySpending = response.data?.averageDailySpending,
            avgMonthlySpending = response.data?.averageMonthlySpending,
            totalSpending = response.data?.totalSpending
        )
    }
}
