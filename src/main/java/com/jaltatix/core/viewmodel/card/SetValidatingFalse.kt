/*
 * State transformer that clears isValidating, copying every other field of the previous state.
 */
package com.jaltatix.core.viewmodel.card

object SetValidatingFalse : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {

    override fun invoke(prev: CardIssueAddressViewModelState): CardIssueAddressViewModelState = prev.copy(isValidating = false)
}
