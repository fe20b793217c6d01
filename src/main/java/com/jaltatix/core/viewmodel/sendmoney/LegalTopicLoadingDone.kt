package com.jaltatix.core.viewmodel.sendmoney

/**
 * Marks legal topic loading as complete in the view model state.
 *
 * Transitions `isLoading` to `false`. Used as a reducer-style function
 * applied to the view model state. All other properties remain unchanged.
 *
 * @return A new state with loading set to `false`.
 */
internal object LegalTopicLoadingDone : (SendMoneyLyftInstantTransferViewModelState) -> SendMoneyLyftInstantTransferViewModelState {
    /**
     * Only isLoading is replaced by copy, so a bottom sheet already held in state survives this
     * step.
     */
    override fun invoke(state: SendMoneyLyftInstantTransferViewModelState) =
        state.copy(isLoading = false)
}
