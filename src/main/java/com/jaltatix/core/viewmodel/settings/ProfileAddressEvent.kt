/*
 * Outcomes of the profile address screen: home and shipping loads, save confirmations, email and
 * phone requests sent, failed field checks, and the result of validating an address.
 */
package com.jaltatix.core.viewmodel.settings

import com.jaltatix.api.client.model.UserShippingAddressGetResponse
import com.jaltatix.api.client.model.address.Address
import com.jaltatix.core.model.UserAddress

sealed class ProfileAddressEvent {
    data class Error(val throwable: Throwable) : ProfileAddressEvent()
    object Logout : ProfileAddressEvent()
    object AddressSaved : ProfileAddressEvent()
    object ShippingAddressSaved : ProfileAddressEvent()
    /**
     * addressType says which address changed; DEFAULT covers home and shipping together.
     */
    data class AddressUpdatedForUPC(val addressType: AddressType) : ProfileAddressEvent()
    object EmailRequestSent : ProfileAddressEvent()
    data class PhoneRequestSent(val message: String) : ProfileAddressEvent()
    data class AddressLoaded(val address: UserAddress) : ProfileAddressEvent()
    data class ShippingAddressLoaded(val address: UserShippingAddressGetResponse) : ProfileAddressEvent()
    /**
     * Lists the AddressFields that failed the required-field check.
     */
    data class AddressFieldsValidationFailed(val failedFieldList: List<AddressFields>) : ProfileAddressEvent()

    /**
     * Nested sealed type, so a when over ProfileAddressEvent can match Success and Fail together
     * as ValidatedAddress in one branch.
     */
    sealed class ValidatedAddress : ProfileAddressEvent() {
        /** [address] is the validated form of [originalAddress], the address as entered. */
        data class Success(val address: Address, val originalAddress: Address) : ValidatedAddress()
        object Fail : ValidatedAddress()
    }
}
