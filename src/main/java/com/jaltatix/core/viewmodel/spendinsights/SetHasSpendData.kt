/*
 * Reducer that sets hasSpendData to true when the given monthly spend list has at least one entry
 * and to false otherwise.
 */
package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.core.spendinsights.SpendPerMonth

internal class SetHasSpendData(
    private val data: List<SpendPerMonth>,
) : (SpendInsightsState) -> SpendInsightsState {
    override fun invoke(state: SpendInsightsState): SpendInsightsState =
        state.copy(
            hasSpendData = data.isNotEmpty(),
        )
}
