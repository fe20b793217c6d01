package com.jaltatix.core.viewmodel.settings

import com.jaltatix.api.client.model.address.Address

//Enables the validate button once address line 1, city and ZIP5 are all filled in
internal class ValidateAddressFieldsUpdate(val address: Address) :
    (ProfileAddressViewState) -> ProfileAddressViewState {
    /**
     * Blank means empty or whitespace only, so spaces alone keep the button off; address2 is never
     * checked.
     */
    override fun invoke(oldState: ProfileAddressViewState): ProfileAddressViewState {
        return oldState.copy(
            enableValidateBtn = address.address1.isNotBlank() && address.city.isNotBlank() && address.zip5.isNotBlank()
        )
    }
}
