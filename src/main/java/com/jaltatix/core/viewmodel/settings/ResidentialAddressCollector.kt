/*
 * Callback that maps each UserAddress to the view's address model, blanking missing fields, and
 * sends the matching reducer to the view model's updateState.
 */
package com.jaltatix.core.viewmodel.settings

import com.jaltatix.api.client.model.address.Address
import com.jaltatix.core.model.UserAddress

internal class ResidentialAddressCollector(
    private val isForCurrentAddress: Boolean,
    private val viewModel: ProfileAddressViewModel
) : suspend (UserAddress) -> Unit {

    override suspend fun invoke(address: UserAddress) {
        val addressModel = Address(
            street1 = address.address?.addressLine1 ?: "",
            street2 = address.address?.addressLine2 ?: "",
            city = address.address?.city ?: "",
            state = address.address?.region ?: "",
            zip = address.address?.postalCode ?: ""
        )

        // Current-address mode updates only addressString, and otherwise the whole address is
        // replaced. The region is copied as it is, with no state-code matching.
        if (isForCurrentAddress) {
            viewModel.updateState(ResidentialAddressStringUpdate(addressModel))
        } else {
            viewModel.updateState(ResidentialAddressUpdate(addressModel))
        }
    }

}
