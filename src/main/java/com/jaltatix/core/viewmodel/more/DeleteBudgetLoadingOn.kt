package com.jaltatix.core.viewmodel.more

/**
 * Sets isAnimating, the same flag the update and insights reducers use.
 */
object DeleteBudgetLoadingOn: (SpendInsightsViewState) -> SpendInsightsViewState {

    override fun invoke(
        state: SpendInsightsViewState
    ): SpendInsightsViewState = state.copy(
        isAnimating = true
    )

}
