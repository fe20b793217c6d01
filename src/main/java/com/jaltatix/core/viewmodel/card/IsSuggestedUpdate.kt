/*
 * Copies the view-model state, replacing only isSuggested with the flag passed at construction.
 */
package com.jaltatix.core.viewmodel.card

class IsSuggestedUpdate(private val isSuggested: Boolean) : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {
    override fun invoke(prev: CardIssueAddressViewModelState): CardIssueAddressViewModelState {
        return prev.copy(
            isSuggested = isSuggested
        )
    }
}
