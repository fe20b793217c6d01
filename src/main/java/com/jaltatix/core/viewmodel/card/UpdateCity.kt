/*
 * Reducer that sets the address city through a nested copy, so the address lines and the rest of
 * the state stay as they were.
 */
package com.jaltatix.core.viewmodel.card

internal class UpdateCity(private val cityText: String) : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {
    override fun invoke(reduce: CardIssueAddressViewModelState): CardIssueAddressViewModelState {
        return reduce.copy(
            address = reduce.address.copy(
                city = cityText
            )
        )
    }
}
