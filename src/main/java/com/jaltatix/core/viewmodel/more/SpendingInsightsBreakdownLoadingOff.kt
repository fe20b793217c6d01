package com.jaltatix.core.viewmodel.more

/**
 * Resets isLoading to false; other fields are copied across.
 */
object SpendingInsightsBreakdownLoadingOff: (SpendInsightsViewState) -> SpendInsightsViewState {

    override fun invoke(
        state: SpendInsightsViewState
    ): SpendInsightsViewState = state.copy(
        isLoading = false
    )
}
