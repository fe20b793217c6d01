/*
 * Reducer that returns a copy of the address screen state with the loading overlay turned off.
 */
package com.jaltatix.core.viewmodel.card

internal object ClearLoadingState : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {
    override fun invoke(currentState: CardIssueAddressViewModelState): CardIssueAddressViewModelState {
        return currentState.copy(
            isLoadingOverlayEnabled = false
        )
    }
}
