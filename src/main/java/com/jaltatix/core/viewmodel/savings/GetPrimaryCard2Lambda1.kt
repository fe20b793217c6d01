/*
 * Returns a copy of the given savings-list state with loading off and nothing else changed.
 */
package com.jaltatix.core.viewmodel.savings

/**
 * Clears [SavingsListViewModelState.isLoading].
 */
private object GetPrimaryCard2Lambda1 : (SavingsListViewModelState) -> SavingsListViewModelState {
    override fun invoke(s: SavingsListViewModelState) = s.copy(isLoading = false)
}
