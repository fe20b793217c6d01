package com.jaltatix.core.viewmodel.more

import com.jaltatix.api.client.model.SpendInsightsDashboardResponse

/**
 * Replaces only spendInsight, taken from response.data; breakdown, categories and totals stay as they
 * were.
 */
class SpendingInsightsResponseState(
    private val response: SpendInsightsDashboardResponse
) : (SpendInsightsViewState) -> SpendInsightsViewState {

    override fun invoke(
        state: SpendInsightsViewState
    ): SpendInsightsViewState = state.copy(
        spendInsight = response.data?.insight
    )
}
