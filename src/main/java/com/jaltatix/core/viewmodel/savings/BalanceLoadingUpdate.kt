/*
 * Reducer that starts balance loading by copying the state with isLoading true, the same flag the
 * transaction loading reducer sets.
 */
package com.jaltatix.core.viewmodel.savings

internal object BalanceLoadingUpdate : (HighYieldTransactionViewState) -> HighYieldTransactionViewState {
    override fun invoke(state: HighYieldTransactionViewState): HighYieldTransactionViewState = state.copy(isLoading = true)
}
