package com.jaltatix.core.viewmodel.more

/**
 * Turns on the isLoading flag; every other field keeps its value.
 */
object UpdateBudgetLoadingOn: (SpendInsightsViewState) -> SpendInsightsViewState {

    override fun invoke(
        state: SpendInsightsViewState
    ): SpendInsightsViewState = state.copy(
        isLoading = true
    )
}
