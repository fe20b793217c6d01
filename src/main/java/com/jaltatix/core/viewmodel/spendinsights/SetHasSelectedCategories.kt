/*
 * Reducer that sets hasSelectedCategories to true when the given set has at least one category and
 * to false when it is empty.
 */
package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.core.spendinsights.Category

internal class SetHasSelectedCategories(
    private val categories: Set<Category>,
) : (SpendInsightsState) -> SpendInsightsState {
    override fun invoke(state: SpendInsightsState): SpendInsightsState =
        state.copy(
            hasSelectedCategories = categories.isNotEmpty(),
        )
}
