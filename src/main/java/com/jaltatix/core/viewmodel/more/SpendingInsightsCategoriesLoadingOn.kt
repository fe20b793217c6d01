package com.jaltatix.core.viewmodel.more

/**
 * Sets isAnimating to true; the categories already in the state are kept.
 */
object SpendingInsightsCategoriesLoadingOn: (SpendInsightsViewState) -> SpendInsightsViewState {

    override fun invoke(
        state: SpendInsightsViewState
    ): SpendInsightsViewState = state.copy(
        isAnimating = true
    )
}
