package com.jaltatix.core.viewmodel.more

/**
 * Sets isAnimating to true; all other fields pass through unchanged.
 */
object SpendingInsightsLoadingOn: (SpendInsightsViewState) -> SpendInsightsViewState {

    override fun invoke(
        state: SpendInsightsViewState
    ): SpendInsightsViewState = state.copy(
        isAnimating = true
    )
}
