package com.jaltatix.core.viewmodel.more

/**
 * Sets isAnimating to true and keeps the previous monthly figures.
 */
object SpendingInsightsMonthsLoadingOn: (SpendInsightsViewState) -> SpendInsightsViewState {

    override fun invoke(
        state: SpendInsightsViewState
    ): SpendInsightsViewState = state.copy(
        isAnimating = true
    )
}
