/*
 * Works as a state reducer that copies the view state with only transactionType replaced, leaving
 * every other field unchanged.
 */
package com.jaltatix.core.viewmodel.savings

internal class TransactionTypeFilterUpdate(private val type: String) : (HighYieldTransactionViewState) -> HighYieldTransactionViewState {
    override fun invoke(updateState: HighYieldTransactionViewState): HighYieldTransactionViewState =
        updateState.copy(transactionType = type)
}
