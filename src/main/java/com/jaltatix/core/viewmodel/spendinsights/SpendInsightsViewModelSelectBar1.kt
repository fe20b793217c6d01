/*
 * State reducer that, when invoked, returns a copy of the old state with only spentPerMonth
 * replaced by the given value.
 */
package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.core.spendinsights.SpendPerMonth

internal class SpendInsightsViewModelSelectBar1(
    private val spentPerMonth: SpendPerMonth
): (SpendInsightsState) -> SpendInsightsState {
    override fun invoke(oldState: SpendInsightsState): SpendInsightsState =
        oldState.copy(spentPerMonth = spentPerMonth)
}
