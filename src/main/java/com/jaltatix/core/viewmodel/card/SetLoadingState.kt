/*
 * Reducer that returns a copy of the address screen state with the loading overlay turned on.
 */
package com.jaltatix.core.viewmodel.card

internal object SetLoadingState : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {
    override fun invoke(currentState: CardIssueAddressViewModelState): CardIssueAddressViewModelState {
        return currentState.copy(
            isLoadingOverlayEnabled = true
        )
    }
}
