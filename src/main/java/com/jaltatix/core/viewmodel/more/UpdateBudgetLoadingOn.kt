package com.jaltatix.core.viewmodel.more

/**
 * Turns on the isAnimating flag; every other field keeps its value.
 */
object UpdateBudgetLoadingOn: (SpendInsightsViewState) -> SpendInsightsViewState {

    override fun invoke(
        state: SpendInsightsViewState
    ): SpendInsightsViewState = state.copy(
        isAnimating = true
    )
}
