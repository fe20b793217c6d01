/*
 * Enables the next button exactly when the current address passes isAddressValid, leaving other
 * state unchanged.
 */
package com.jaltatix.core.viewmodel.card

object NextButtonStateUpdate : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {

    override fun invoke(prev: CardIssueAddressViewModelState) = prev.copy(
        nextButtonEnabled = prev.address.isAddressValid()
    )
}
