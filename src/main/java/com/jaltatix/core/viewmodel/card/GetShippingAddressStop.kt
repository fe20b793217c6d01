/*
 * Reducer that ends the shipping address fetch by returning a state copy with isLoading set false.
 */
package com.jaltatix.core.viewmodel.card

internal object GetShippingAddressStop : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {
    override fun invoke(reduce: CardIssueAddressViewModelState): CardIssueAddressViewModelState {
        return reduce.copy(
            isLoading = false
        )
    }
}
