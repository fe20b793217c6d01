package com.jaltatix.core.viewmodel.cardlesswithdrawal

/**
 * showLoading stays true until stopCashCodeLoading or another reducer resets it.
 */
internal suspend fun CardlessWithdrawalViewModel.startCashCodeLoading() {
    setState(CashCodeLoadingStartedReducer)
}
