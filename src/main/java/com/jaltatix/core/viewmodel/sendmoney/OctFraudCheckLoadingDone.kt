package com.jaltatix.core.viewmodel.sendmoney

/**
 * Transitions the view model state to indicate that an OCT fraud check has completed.
 *
 * Sets [SendMoneyLyftInstantTransferViewModelState.isLoading] to `false`,
 * signaling that the loading indicator should be removed.
 *
 * @return Updated [SendMoneyLyftInstantTransferViewModelState] with `isLoading = false`.
 */
internal object OctFraudCheckLoadingDone : (SendMoneyLyftInstantTransferViewModelState) -> SendMoneyLyftInstantTransferViewModelState {
    /**
     * This clears the same flag as OctCardLoadingDone, so it also ends any OCT card loading still
     * shown.
     */
    override fun invoke(state: SendMoneyLyftInstantTransferViewModelState) =
        state.copy(isLoading = false)
}
