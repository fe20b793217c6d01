/*
 * Reducer that returns a copy of the view state with isLoading set to false and every other field
 * unchanged.
 */
package com.jaltatix.core.viewmodel.savings

internal object AutoContributionNotLoadingUpdate : (HighYieldTransactionViewState) -> HighYieldTransactionViewState {
    override fun invoke(state: HighYieldTransactionViewState): HighYieldTransactionViewState = state.copy(isLoading = false)
}
