package com.jaltatix.core.viewmodel.more

/**
 * Clears isAnimating no matter which reducer set it.
 */
object DeleteBudgetLoadingOff: (SpendInsightsViewState) -> SpendInsightsViewState {

    override fun invoke(
        state: SpendInsightsViewState
    ): SpendInsightsViewState = state.copy(
        isAnimating = false
    )

}
