package com.jaltatix.core.viewmodel.more

/**
 * Resets isAnimating to false; other fields are copied across.
 */
object SpendingInsightsBreakdownLoadingOff: (SpendInsightsViewState) -> SpendInsightsViewState {

    override fun invoke(
        state: SpendInsightsViewState
    ): SpendInsightsViewState = state.copy(
        isAnimating = false
    )
}
