/*
 * State transformer that sets isValidating, copying every other field of the previous state.
 */
package com.jaltatix.core.viewmodel.card

object SetValidatingTrue : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {

    override fun invoke(prev: CardIssueAddressViewModelState): CardIssueAddressViewModelState = prev.copy(isValidating = true)
}
