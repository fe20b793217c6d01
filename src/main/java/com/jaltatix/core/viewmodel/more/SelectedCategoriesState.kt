/*
 * Returns a state reducer that swaps selectedCategories for the list given at construction; every
 * other view-state field is kept.
 */
package com.jaltatix.core.viewmodel.more

import com.jaltatix.api.client.model.SpendInsightsCategoriesData

class SelectedCategoriesState(
    private val categories: ArrayList<SpendInsightsCategoriesData>
) : (SpendInsightsViewState) -> SpendInsightsViewState {

    override fun invoke(
        state: SpendInsightsViewState
    ): SpendInsightsViewState = state.copy(
        selectedCategories = categories
    )
}
