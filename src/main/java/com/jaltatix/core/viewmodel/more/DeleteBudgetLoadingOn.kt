package com.jaltatix.core.viewmodel.more

/**
 * Sets isLoading, the same flag the update and insights reducers use.
 */
object DeleteBudgetLoadingOn: (SpendInsightsViewState) -> SpendInsightsViewState {

    override fun invoke(
        state: SpendInsightsViewState
    ): SpendInsightsViewState = state.copy(
        isLoading = true
    )

}
