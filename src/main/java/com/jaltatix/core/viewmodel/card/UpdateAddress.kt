/*
 * Reducer that replaces the whole Address in state at once, unlike the field updaters, which
 * change only one field.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.api.client.model.address.Address

internal class UpdateAddress(private val address: Address) : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {
    override fun invoke(reduce: CardIssueAddressViewModelState): CardIssueAddressViewModelState {
        return reduce.copy(
            address = address
        )
    }
}
