/*
 * Reducer that stores the breakdown response's data in the view state's breakdown field,
 * overwriting whatever breakdown was there.
 */
package com.jaltatix.core.viewmodel.more

import com.jaltatix.api.client.model.SpendingInsightsBreakdownResponse

class SpendingInsightsBreakdownResponseState(
    private val response: SpendingInsightsBreakdownResponse
) : (SpendInsightsViewState) -> SpendInsightsViewState {

    override fun invoke(
        state: SpendInsightsViewState
    ): SpendInsightsViewState = state.copy(

        breakdown = response.data

    )
}
