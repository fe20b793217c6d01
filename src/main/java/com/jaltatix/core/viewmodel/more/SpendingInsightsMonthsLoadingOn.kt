package com.jaltatix.core.viewmodel.more

/**
 * Sets isLoading to true and keeps the previous monthly figures.
 */
object SpendingInsightsMonthsLoadingOn: (SpendInsightsViewState) -> SpendInsightsViewState {

    override fun invoke(
        state: SpendInsightsViewState
    ): SpendInsightsViewState = state.copy(
        isLoading = true
    )
}
