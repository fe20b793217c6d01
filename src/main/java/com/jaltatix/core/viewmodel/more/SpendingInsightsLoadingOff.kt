package com.jaltatix.core.viewmodel.more

/**
 * Clears isAnimating; all other fields pass through unchanged.
 */
object SpendingInsightsLoadingOff: (SpendInsightsViewState) -> SpendInsightsViewState {

    override fun invoke(
        state: SpendInsightsViewState
    ): SpendInsightsViewState = state.copy(
        isAnimating = false
    )
}
