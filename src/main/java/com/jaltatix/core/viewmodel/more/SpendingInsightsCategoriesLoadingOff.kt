package com.jaltatix.core.viewmodel.more

/**
 * Sets isAnimating to false; categories and selection are left as they are.
 */
object SpendingInsightsCategoriesLoadingOff: (SpendInsightsViewState) -> SpendInsightsViewState {

    override fun invoke(
        state: SpendInsightsViewState
    ): SpendInsightsViewState = state.copy(
        isAnimating = false
    )
}
