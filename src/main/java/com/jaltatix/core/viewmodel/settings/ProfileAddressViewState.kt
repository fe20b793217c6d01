package com.jaltatix.core.viewmodel.settings

import com.jaltatix.api.client.model.UserShippingAddressGetResponse
import com.jaltatix.api.client.model.address.Address
import com.jaltatix.core.model.UserAddress
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * The address form ([profileAddress]) and the addresses loaded for it. The screen shows its loader
 * while [isLoading] is set.
 */
data class ProfileAddressViewState(
    val profileAddress: Address,
    val isLoading: Boolean = false,
    val residentialAddress: UserAddress? = null,
    val currentAddress: UserAddress? = null,
    val shippingAddress: UserShippingAddressGetResponse? = null,
    val currentShippingAddress: UserShippingAddressGetResponse? = null,
    val isProfileAddressValid: Boolean = false,
    val addressTypeForUPC: AddressType? = null,
    val addressType: ProfileAddressType? = null,
    val stateSpinnerValue: String = "",
    val selectedAddress: com.jaltatix.api.client.model.Address? = null,
    val validatedAddress: Address? = null,
    val addressInvalidValidation: Boolean = false,
    val showProvincePicker: Boolean = false,
    val address1: String = "",
    val address2: String = "",
    val postalCode: String = "",
    val usState: String = "",
    val zip5: String = "",
    val currentSelectedProvince: String = "",
    val isSuggested: Boolean = false,
    val updateOtherAddress: Boolean = false,
    val isPoBoxAddress: Boolean = false,
) : MviBaseViewState {
    val showAnimation: Boolean get() = isLoading

    /**
     * Drops the result of an earlier address validation before a new one starts.
     */
    fun clearSmartStreetState() = copy(validatedAddress = null, isSuggested = false)
}
