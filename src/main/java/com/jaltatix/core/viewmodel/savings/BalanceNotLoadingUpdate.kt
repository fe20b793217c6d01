/*
 * Reducer that ends balance loading by copying the state with isLoading false, which also clears
 * the flag for any other load still running.
 */
package com.jaltatix.core.viewmodel.savings

internal object BalanceNotLoadingUpdate : (HighYieldTransactionViewState) -> HighYieldTransactionViewState {
    override fun invoke(state: HighYieldTransactionViewState): HighYieldTransactionViewState = state.copy(isLoading = false)
}
