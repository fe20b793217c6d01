/*
 * Builds a two-item list with the suggested address first and the entered address second, and also
 * keeps the suggestion in its own field.
 */
package com.jaltatix.core.viewmodel.settings

import com.jaltatix.api.client.model.Address

//Offers the suggested address next to the address that was entered
internal class SuggestedAddressUpdate(
    private val suggestedAddress: Address,
    val originalAddress: Address
) : (ProfileAddressViewState) -> ProfileAddressViewState {
    override fun invoke(oldState: ProfileAddressViewState): ProfileAddressViewState {
        // A new list is made on each invoke, so the previous state's list is left untouched.
        val argAddressList: MutableList<Address> = mutableListOf()
        argAddressList.add(suggestedAddress)
        argAddressList.add(originalAddress)
        return oldState.copy(
            addressList = argAddressList,
            suggestedAddress = suggestedAddress
        )
    }
}
