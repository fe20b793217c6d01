/*
 * Reacts to an address-validation callback: on success it stores the suggested and original
 * addresses in state, then sends AddressValidated; otherwise it flags the address as invalid.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.api.client.model.Address
import com.jaltatix.api.client.model.UserShippingAddressGetResponseProfile

/**
 * Callback handling the Smart Street validation result for the entered shipping address.
 */
class SmartStreetResultHandler(
    private val profile: UserShippingAddressGetResponseProfile,
    private val model: CardIssueAddressViewModel,
) : (Address, Boolean) -> Unit {

    override fun invoke(suggestedAddress: Address, isAddressValid: Boolean) {
        if (isAddressValid) {
            // Rebuilds the profile's address as an Address, mapping region to state and postalCode
            // to zipCode; null fields become empty strings.
            val originalAddress = Address(
                addressLine1 = profile.addressLine1 ?: "",
                addressLine2 = profile.addressLine2 ?: "",
                city = profile.city ?: "",
                state = profile.region ?: "",
                zipCode = profile.postalCode ?: "",
                isSelected = false,
            )
            // The suggestion is stored in state before the event is sent.
            model.updateState(SmartStreetSuggestionUpdate(suggestedAddress, originalAddress))
            model.sendEvent(CardIssueAddressEvent.AddressValidated)
        } else {
            model.setAddressInvalidValidation(true)
        }
    }
}
