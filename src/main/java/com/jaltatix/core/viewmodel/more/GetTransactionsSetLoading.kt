package com.jaltatix.core.viewmodel.more

// Marks the state as loading
internal object GetTransactionsSetLoading: (SpendInsightsViewState) -> SpendInsightsViewState {
    /**
     * Only isAnimating changes; every other field is copied from currentState.
     */
    override operator fun invoke(currentState: SpendInsightsViewState): SpendInsightsViewState = currentState.copy(isAnimating = true)
}
