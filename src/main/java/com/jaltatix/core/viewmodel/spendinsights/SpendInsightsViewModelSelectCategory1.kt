/*
 * Reducer function returning a copy of the old state whose category is swapped for the one given
 * at construction.
 */
package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.core.spendinsights.Category

internal class SpendInsightsViewModelSelectCategory1(
    private val category: Category
): (SpendInsightsState) -> SpendInsightsState {
    override fun invoke(oldState: SpendInsightsState): SpendInsightsState =
        oldState.copy(category = category)
}
