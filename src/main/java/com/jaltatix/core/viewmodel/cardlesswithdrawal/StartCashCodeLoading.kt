package com.jaltatix.core.viewmodel.cardlesswithdrawal

/**
 * isLoading stays true until stopCashCodeLoading or another reducer resets it.
 */
internal suspend fun CardlessWithdrawalViewModel.startCashCodeLoading() {
    setState(CashCodeLoadingStartedReducer)
}
