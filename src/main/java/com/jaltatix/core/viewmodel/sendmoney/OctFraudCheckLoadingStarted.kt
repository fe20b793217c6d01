package com.jaltatix.core.viewmodel.sendmoney

/**
 * Transitions the view model state to indicate that an OCT fraud check is in progress.
 *
 * Sets [SendMoneyLyftInstantTransferViewModelState.isLoading] to `true`,
 * allowing the UI to display a loading indicator while the fraud check is performed.
 *
 * @return Updated [SendMoneyLyftInstantTransferViewModelState] with `isLoading = true`.
 */
internal object OctFraudCheckLoadingStarted : (SendMoneyLyftInstantTransferViewModelState) -> SendMoneyLyftInstantTransferViewModelState {
    /**
     * Pair this with OctFraudCheckLoadingDone on both success and failure, or isLoading stays
     * true.
     */
    override fun invoke(state: SendMoneyLyftInstantTransferViewModelState) =
        state.copy(isLoading = true)
}
