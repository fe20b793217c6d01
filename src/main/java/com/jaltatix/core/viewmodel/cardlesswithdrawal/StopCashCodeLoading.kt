package com.jaltatix.core.viewmodel.cardlesswithdrawal

/**
 * Resets isLoading no matter who set it, including the help screen.
 */
internal suspend fun CardlessWithdrawalViewModel.stopCashCodeLoading() {
    setState(CashCodeLoadingStoppedReducer)
}
