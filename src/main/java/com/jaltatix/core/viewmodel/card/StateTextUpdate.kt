/*
 * Copies the state with the address's state field set to the given text.
 */
package com.jaltatix.core.viewmodel.card

class StateTextUpdate(private val stateText: String) : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {

    override fun invoke(prev: CardIssueAddressViewModelState) = prev.copy(
        address = prev.address.copy(state = stateText)
    )
}
