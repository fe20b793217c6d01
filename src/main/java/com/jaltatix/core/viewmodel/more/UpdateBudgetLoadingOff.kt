package com.jaltatix.core.viewmodel.more

/**
 * Clears the isAnimating flag, which every loading reducer in this package shares.
 */
object UpdateBudgetLoadingOff: (SpendInsightsViewState) -> SpendInsightsViewState {

    override fun invoke(
        state: SpendInsightsViewState
    ): SpendInsightsViewState = state.copy(
        isAnimating = false
    )
}
