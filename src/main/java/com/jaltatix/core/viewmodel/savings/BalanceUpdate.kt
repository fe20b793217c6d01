/*
 * Reducer that replaces only the balance field of the view state with the balance from the
 * HighSavingsBalanceData it was built with.
 */
package com.jaltatix.core.viewmodel.savings

import com.jaltatix.api.client.model.highsavings.HighSavingsBalanceData

internal class BalanceUpdate(
    private val data: HighSavingsBalanceData,
) : (HighYieldTransactionViewState) -> HighYieldTransactionViewState {
    override fun invoke(state: HighYieldTransactionViewState): HighYieldTransactionViewState = state.copy(balance = data.balance)
}
