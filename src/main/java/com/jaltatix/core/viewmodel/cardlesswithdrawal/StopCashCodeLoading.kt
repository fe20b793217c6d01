package com.jaltatix.core.viewmodel.cardlesswithdrawal

/**
 * Resets showLoading no matter who set it, including the help screen.
 */
internal suspend fun CardlessWithdrawalViewModel.stopCashCodeLoading() {
    setState(CashCodeLoadingStoppedReducer)
}
