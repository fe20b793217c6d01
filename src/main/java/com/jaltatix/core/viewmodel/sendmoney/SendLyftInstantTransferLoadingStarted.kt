package com.jaltatix.core.viewmodel.sendmoney

/**
 * Sets the view model state into a loading state for Lyft Instant Transfer send operations.
 *
 * While loading, [SendMoneyLyftInstantTransferViewModelState.isLoading] is set to `true`,
 * allowing the UI to show a loading indicator or disable interactive elements.
 *
 * @return Updated [SendMoneyLyftInstantTransferViewModelState] with `isLoading = true`.
 */
internal object SendLyftInstantTransferLoadingStarted : (SendMoneyLyftInstantTransferViewModelState) -> SendMoneyLyftInstantTransferViewModelState {
    /**
     * Every flow here shares isLoading, so a Done reducer such as OctFraudCheckLoadingDone also
     * clears this state.
     */
    override fun invoke(state: SendMoneyLyftInstantTransferViewModelState) =
        state.copy(isLoading = true)
}
