package com.jaltatix.core.viewmodel.sendmoney

/**
 * Starts the loading state for an OCT fraud check.
 *
 * Applies [OctFraudCheckLoadingStarted] to the view model state, indicating that
 * a fraud check is currently in progress.
 */
internal suspend fun SendMoneyLyftInstantTransferViewModel.startOctFraudCheckLoading() {
    // Call this before launching the check so the indicator appears first.
    setState(OctFraudCheckLoadingStarted)
}
