package com.jaltatix.core.viewmodel.more

/**
 * Clears the isLoading flag, which every loading reducer in this package shares.
 */
object UpdateBudgetLoadingOff: (SpendInsightsViewState) -> SpendInsightsViewState {

    override fun invoke(
        state: SpendInsightsViewState
    ): SpendInsightsViewState = state.copy(
        isLoading = false
    )
}
