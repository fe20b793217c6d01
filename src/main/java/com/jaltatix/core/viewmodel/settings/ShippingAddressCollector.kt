/*
 * Callback that maps a shipping-address response to the view's address model and sends a reducer
 * to the view model's updateState.
 */
package com.jaltatix.core.viewmodel.settings

import com.jaltatix.api.client.model.UserShippingAddressGetResponse
import com.jaltatix.api.client.model.address.Address

internal class ShippingAddressCollector(
    private val isForCurrentAddress: Boolean,
    private val viewModel: ProfileAddressViewModel
) : suspend (UserShippingAddressGetResponse) -> Unit {
    override suspend fun invoke(response: UserShippingAddressGetResponse) {
        val addressModel = Address(
            street1 = response.data?.profile?.addressLine1 ?: "",
            street2 = response.data?.profile?.addressLine2 ?: "",
            city = response.data?.profile?.city ?: "",
            state = response.data?.profile?.region ?: "",
            zip = response.data?.profile?.postalCode ?: ""
        )

        // A null data or profile blanks every field, so the reducer still runs with an all-empty
        // address. Current-address mode updates only addressString, and otherwise the full address
        // is replaced.
        if (isForCurrentAddress) {
            viewModel.updateState(ShippingAddressStringUpdate(addressModel))
        } else {
            viewModel.updateState(ShippingAddressUpdate(addressModel))
        }
    }

}
