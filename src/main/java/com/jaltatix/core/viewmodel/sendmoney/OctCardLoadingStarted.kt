package com.jaltatix.core.viewmodel.sendmoney

/**
 * Sets the view model state into a loading state for OCT card operations.
 *
 * While loading, [SendMoneyLyftInstantTransferViewModelState.isLoading] is set to `true`,
 * allowing the UI to show a loading indicator or disable interactive elements.
 *
 * @return Updated [SendMoneyLyftInstantTransferViewModelState] with `isLoading = true`.
 */
internal object OctCardLoadingStarted : (SendMoneyLyftInstantTransferViewModelState) -> SendMoneyLyftInstantTransferViewModelState {
    /**
     * The fraud check and transfer flows share this one isLoading flag, so any of their Done
     * reducers clears it.
     */
    override fun invoke(state: SendMoneyLyftInstantTransferViewModelState) =
        state.copy(isLoading = true)
}
