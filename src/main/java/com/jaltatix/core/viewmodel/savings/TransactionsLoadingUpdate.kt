/*
 * Reducer that starts transaction loading by copying the state with isLoading true, the same flag
 * that balance loading uses.
 */
package com.jaltatix.core.viewmodel.savings

internal object TransactionsLoadingUpdate : (HighYieldTransactionViewState) -> HighYieldTransactionViewState {
    override fun invoke(state: HighYieldTransactionViewState): HighYieldTransactionViewState = state.copy(isLoading = true)
}
