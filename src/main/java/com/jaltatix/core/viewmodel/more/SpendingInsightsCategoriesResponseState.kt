/*
 * Reducer that puts the categories response's data into categoriesData, cast to ArrayList;
 * selectedCategories and isAnimating keep their values, so a loading flag set earlier stays on.
 */
package com.jaltatix.core.viewmodel.more

import com.jaltatix.api.client.model.SpendInsightsCategoriesData
import com.jaltatix.api.client.model.SpendInsightsCategoriesResponse

class SpendingInsightsCategoriesResponseState(
    private val response: SpendInsightsCategoriesResponse
) : (SpendInsightsViewState) -> SpendInsightsViewState {

    override fun invoke(
        state: SpendInsightsViewState
    ): SpendInsightsViewState = state.copy(

        categoriesData = response.data as ArrayList<SpendInsightsCategoriesData>
    )
}
