/*
 * Acts on an address validation result: a valid address sends ValidatedAddressFromSmartyStreet
 * through the model, otherwise the model's debit card bottom sheet is set to ADDRESS_ERROR.
 */
package com.jaltatix.core.viewmodel.register

import com.jaltatix.api.client.model.Address

internal class SmartStreetResultHandler(
    private val model: PaymentMethodViewModel
) : (Address, Boolean) -> Unit{
    override fun invoke(address: Address, isValid: Boolean) {
        if (isValid) {
            model.sendEvent(PaymentMethodViewEvent.ValidatedAddressFromSmartyStreet)
        } else {
            model.updateDebitCardBottomSheetState(
                DebitCardBottomSheetState.ADDRESS_ERROR
            )
        }
    }
}
