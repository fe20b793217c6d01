package com.jaltatix.core.viewmodel.cardlesswithdrawal

// Login-required errors leave the state untouched; the error event is sent either way.
internal suspend fun CardlessWithdrawalViewModel.onOutstandingTransferError(e: Throwable) {
    if (!isLoginRequiredException(e)) {
        // Drops the found flag so the earlier transfer card no longer counts as present.
        setState(OutstandingTransferClearedReducer)
    }
    sendEvent(CardlessWithdrawalEvent.OutStandingTransfersError(e))
}
