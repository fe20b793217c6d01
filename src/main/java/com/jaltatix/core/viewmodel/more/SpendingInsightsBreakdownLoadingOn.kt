package com.jaltatix.core.viewmodel.more

/**
 * Sets the same isAnimating flag as the other requests here.
 */
object SpendingInsightsBreakdownLoadingOn: (SpendInsightsViewState) -> SpendInsightsViewState {

    override fun invoke(
        state: SpendInsightsViewState
    ): SpendInsightsViewState = state.copy(
        isAnimating = true
    )
}
