/*
 * Reducer that swaps in new addressLine1 text through a nested copy, keeping the address's other
 * fields and the rest of the state untouched.
 */
package com.jaltatix.core.viewmodel.card

internal class UpdateAddressLine1(private val addressText: String) : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {
    override fun invoke(reduce: CardIssueAddressViewModelState): CardIssueAddressViewModelState {
        return reduce.copy(
            address = reduce.address.copy(
                addressLine1 = addressText
            )
        )
    }
}
