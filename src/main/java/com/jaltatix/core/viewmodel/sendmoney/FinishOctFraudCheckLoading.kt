package com.jaltatix.core.viewmodel.sendmoney

/**
 * Finishes the loading state for an OCT fraud check.
 *
 * Applies [OctFraudCheckLoadingDone] to the view model state, indicating that
 * the fraud check has completed.
 */
internal suspend fun SendMoneyLyftInstantTransferViewModel.finishOctFraudCheckLoading() {
    // Call this on both success and failure, or isLoading stays true.
    setState(OctFraudCheckLoadingDone)
}
