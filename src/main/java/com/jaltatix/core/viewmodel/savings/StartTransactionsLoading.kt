/*
 * Marks transactions as loading by applying TransactionsLoadingUpdate to the view state.
 */
package com.jaltatix.core.viewmodel.savings

internal suspend fun HighYieldTransactionViewModel.startTransactionsLoading() {
    setState(TransactionsLoadingUpdate)
}
