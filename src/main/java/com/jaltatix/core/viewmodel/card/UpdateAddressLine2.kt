/*
 * Reducer that swaps in new addressLine2 text through a nested copy, keeping the address's other
 * fields and the rest of the state untouched.
 */
package com.jaltatix.core.viewmodel.card

internal class UpdateAddressLine2(private val addressText: String) : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {
    override fun invoke(reduce: CardIssueAddressViewModelState): CardIssueAddressViewModelState {
        return reduce.copy(
            address = reduce.address.copy(
                addressLine2 = addressText
            )
        )
    }
}
