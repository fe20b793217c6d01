/*
 * Copies a savings-list state with loading on, leaving the other fields as they were.
 */
package com.jaltatix.core.viewmodel.savings

/**
 * Sets [SavingsListViewModelState.isLoading] = true.
 */
private object GetPurseTransactions1Lambda1 : (SavingsListViewModelState) -> SavingsListViewModelState {
    override fun invoke(s: SavingsListViewModelState) = s.copy(isLoading = true)
}
