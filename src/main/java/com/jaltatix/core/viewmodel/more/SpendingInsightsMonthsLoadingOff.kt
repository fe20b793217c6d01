package com.jaltatix.core.viewmodel.more

/**
 * Sets isAnimating to false; the monthly figures are left unchanged.
 */
object SpendingInsightsMonthsLoadingOff: (SpendInsightsViewState) -> SpendInsightsViewState {

    override fun invoke(
        state: SpendInsightsViewState
    ): SpendInsightsViewState = state.copy(
        isAnimating = false
    )
}
