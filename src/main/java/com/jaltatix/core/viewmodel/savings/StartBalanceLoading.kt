/*
 * Sets the view state's loading flag through the BalanceLoadingUpdate reducer.
 */
package com.jaltatix.core.viewmodel.savings

internal suspend fun HighYieldTransactionViewModel.startBalanceLoading() {
    setState(BalanceLoadingUpdate)
}
