/*
 * Handles a SmartStreet address check result by clearing loading, then either offering the
 * suggested address beside the address rebuilt from shared field references, or flagging
 * validation failure.
 */
package com.jaltatix.core.viewmodel.settings

import com.jaltatix.api.client.model.Address

import kotlin.jvm.internal.Ref

/**
 * The Ref holders are read only when invoke runs, so the address uses whatever the fields hold at
 * that moment.
 */
internal class SmartStreetResultHandler(
    private val model: ProfileAddressViewModel,
    private val region: Ref.ObjectRef<String?>,
    private val city: Ref.ObjectRef<String?>,
    private val postalCode: Ref.ObjectRef<String?>,
    private val addressLine1: Ref.ObjectRef<String?>,
    private val addressLine2: Ref.ObjectRef<String?>
) : (Address, Boolean) -> Unit {
    override fun invoke(suggestedAddress: Address, isAddressValid: Boolean) {
        // Runs before the branch, so loading is cleared whether the address is valid or not.
        model.updateState(SmartStreetIdleUpdate)
        if (isAddressValid) {
            val argOriginalAddress = Address(
                street1 = addressLine1.element,
                street2 = addressLine2.element,
                city = city.element,
                state = region.element,
                zip5 = postalCode.element
            )
            // The suggestion is set in state before AddressValidatedForUPC is sent.
            model.updateState(SuggestedAddressUpdate(suggestedAddress, argOriginalAddress))
            model.sendEvent(ProfileAddressEvent.AddressValidatedForUPC)
        } else {
            model.updateState(ValidationFailedUpdate)
        }
    }
}
