/*
 * Reducer that sets isLoading false when the user shipping address save completes, copying all
 * other state unchanged.
 */
package com.jaltatix.core.viewmodel.card

internal object SaveUserShippingAddressStop : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {
    override fun invoke(reduce: CardIssueAddressViewModelState): CardIssueAddressViewModelState {
        return reduce.copy(
            isLoading = false
        )
    }
}
