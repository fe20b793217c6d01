/*
 * Reducer that clears the loading flag set by GetTransactionsSetLoading; other fields keep their
 * values.
 */
package com.jaltatix.core.viewmodel.more

internal object GetTransactionsSetNotLoading: (SpendInsightsViewState) -> SpendInsightsViewState {
    override operator fun invoke(currentState: SpendInsightsViewState) = currentState.copy(isAnimating = false)
}
