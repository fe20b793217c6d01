/*
 * Clears the view state's loading flag through the BalanceNotLoadingUpdate reducer.
 */
package com.jaltatix.core.viewmodel.savings

internal suspend fun HighYieldTransactionViewModel.stopBalanceLoading() {
    setState(BalanceNotLoadingUpdate)
}
