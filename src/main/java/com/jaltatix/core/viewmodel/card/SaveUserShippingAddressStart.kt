/*
 * Reducer that sets isLoading true while the user shipping address save is in progress, copying
 * all other state.
 */
package com.jaltatix.core.viewmodel.card

internal object SaveUserShippingAddressStart : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {
    override fun invoke(reduce: CardIssueAddressViewModelState): CardIssueAddressViewModelState {
        return reduce.copy(
            isLoading = true
        )
    }
}
