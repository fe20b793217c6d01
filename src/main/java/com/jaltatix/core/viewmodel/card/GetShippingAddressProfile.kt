/*
 * Reducer that returns a copy of the card issue address state with shippingProfile replaced by the
 * fetched shipping address profile, all other fields unchanged.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.api.client.model.UserShippingAddressGetResponseProfile

internal class GetShippingAddressProfile(private val address: UserShippingAddressGetResponseProfile) : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {
    override fun invoke(reduce: CardIssueAddressViewModelState): CardIssueAddressViewModelState {
        return reduce.copy(
            shippingProfile = address
        )
    }
}
