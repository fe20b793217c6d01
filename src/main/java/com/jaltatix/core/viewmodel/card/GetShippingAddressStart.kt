/*
 * Reducer that marks the shipping address fetch as started by returning a state copy with
 * isLoading set true.
 */
package com.jaltatix.core.viewmodel.card

internal object GetShippingAddressStart : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {
    override fun invoke(reduce: CardIssueAddressViewModelState): CardIssueAddressViewModelState {
        return reduce.copy(
            isLoading = true
        )
    }
}
