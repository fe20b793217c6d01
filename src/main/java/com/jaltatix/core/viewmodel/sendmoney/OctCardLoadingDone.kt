package com.jaltatix.core.viewmodel.sendmoney

/**
 * Sets the view model state to indicate that OCT card operations are no longer loading.
 *
 * Resets [SendMoneyLyftInstantTransferViewModelState.isLoading] to `false`
 * after OCT card loading completes.
 *
 * @return Updated [SendMoneyLyftInstantTransferViewModelState] with `isLoading = false`.
 */
internal object OctCardLoadingDone : (SendMoneyLyftInstantTransferViewModelState) -> SendMoneyLyftInstantTransferViewModelState {
    /**
     * This sets a plain boolean, not a count, so overlapping loads all appear finished once the
     * first one ends.
     */
    override fun invoke(state: SendMoneyLyftInstantTransferViewModelState) =
        state.copy(isLoading = false)
}
