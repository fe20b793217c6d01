/*
 * Reducer that sets isLoading true while an address save runs; SaveAddressStop clears it.
 */
package com.jaltatix.core.viewmodel.card

internal object SaveAddressStart : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {
    override fun invoke(reduce: CardIssueAddressViewModelState): CardIssueAddressViewModelState {
        return reduce.copy(
            isLoading = true
        )
    }
}
