package com.jaltatix.core.viewmodel.sendmoney

/**
 * Starts the loading state for sending a Lyft Instant Transfer.
 *
 * Applies [SendLyftInstantTransferLoadingStarted] to the view model state, indicating that
 * the instant transfer process is currently in progress.
 */
internal suspend fun SendMoneyLyftInstantTransferViewModel.startSendLyftInstantTransferLoading() {
    // SendLyftInstantTransferExceptionHandler leaves isLoading set on failure, so clear the flag
    // separately.
    setState(SendLyftInstantTransferLoadingStarted)
}
