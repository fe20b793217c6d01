/*
 * Reducer that stores a new list of monthly totals and refreshes the selected bar from that list.
 */
package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.core.spendinsights.SpendPerMonth

internal class SetSpentPerMonth(
    private val spentPerMonth: List<SpendPerMonth>,
) : (SpendInsightsState) -> SpendInsightsState {
    override fun invoke(state: SpendInsightsState): SpendInsightsState {
        return state.copy(
            spendInsightsData = spentPerMonth,
            selectedBar = spentPerMonth.find {
                // The match is on yearMonth; if the new list has no entry for the selected month,
                // the old bar stays selected.
                state.selectedBar.yearMonth == it.yearMonth
            } ?: state.selectedBar,
        )
    }
}
