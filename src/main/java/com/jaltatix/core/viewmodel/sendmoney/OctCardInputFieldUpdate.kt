/*
 * Writes one entered form value into the add-card state, with the field type choosing its target;
 * each branch returns a copy and leaves all other values unchanged. Most fields land on the card
 * request, while the card number and the expiry digits are also kept as raw strings on the state.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.core.utils.OCTCardField

/**
 * State mutator that updates the OCT card input field when a field value is entered.
 */
internal class OctCardInputFieldUpdate(
    private val fieldType: OCTCardField,
    private val value: String
) : (SendMoneyAddOCTCardViewModelState) -> SendMoneyAddOCTCardViewModelState {

    override fun invoke(
        state: SendMoneyAddOCTCardViewModelState
    ): SendMoneyAddOCTCardViewModelState {
        // The when has no else branch, so every OCTCardField value needs a case here; adding a
        // value without a branch fails to compile.
        return when (fieldType) {
            OCTCardField.FIRST_NAME -> {
                state.copy(
                    octCardRequest = state.octCardRequest.copy(firstName = value)
                )
            }
            OCTCardField.LAST_NAME -> {
                state.copy(
                    octCardRequest = state.octCardRequest.copy(lastName = value)
                )
            }
            OCTCardField.CARD_ALIAS -> {
                state.copy(
                    octCardRequest = state.octCardRequest.copy(cardAlias = value)
                )
            }
            // The number is kept outside the request, so this mutator puts no card number on the
            // request.
            OCTCardField.CARD_NUMBER -> {
                state.copy(
                    octCardNumber = value
                )
            }
            // For "04/27", the month becomes "4", the year becomes 27 + 2000 = 2027, and
            // octExpiryDate becomes "0427".
            OCTCardField.EXPIRY_DATE -> {
                // Input is "MM/YY"; the year is stored as a four-digit value
                val list = value.split("/")
                val month =
                    list.firstOrNull()?.toIntOrNull().toString()
                // A missing or non-numeric year part falls back to 0, which gives 2000.
                val year =
                    (list.lastOrNull()?.toIntOrNull() ?: 0) + 2000
                state.copy(
                    octCardRequest = state.octCardRequest.copy(
                        expirationYear = year.toString(),
                        expirationMonth = month
                    ),
                    octExpiryDate = value.replace("/", "")
                )
            }
            OCTCardField.STREET_ADDRESS -> {
                state.copy(
                    octCardRequest = state.octCardRequest.copy(addressLine1 = value)
                )
            }
            // The second address line is stored in apartmentAddress, and the STATE field below
            // goes to region.
            OCTCardField.ADDRESS_LINE_2 -> {
                state.copy(
                    octCardRequest = state.octCardRequest.copy(apartmentAddress = value)
                )
            }
            OCTCardField.CITY -> {
                state.copy(
                    octCardRequest = state.octCardRequest.copy(city = value)
                )
            }
            OCTCardField.STATE -> {
                state.copy(
                    octCardRequest = state.octCardRequest.copy(region = value)
                )
            }
            OCTCardField.ZIP_CODE -> {
                state.copy(
                    octCardRequest = state.octCardRequest.copy(postalCode = value)
                )
            }
        }
    }
}
