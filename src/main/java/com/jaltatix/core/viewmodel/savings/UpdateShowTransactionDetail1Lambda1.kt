/*
 * Holds one purse transaction and, invoked on a savings-list state, returns a copy with it as
 * selectedTransaction; nothing else changes.
 */
package com.jaltatix.core.viewmodel.savings

import com.jaltatix.api.client.model.PurseTransactions

/**
 * Stores the selected transaction in state.
 */
internal class UpdateShowTransactionDetail1Lambda1(
    private val transaction: PurseTransactions,
) : (SavingsListViewModelState) -> SavingsListViewModelState {
    override fun invoke(s: SavingsListViewModelState) = s.copy(selectedTransaction = transaction)
}
