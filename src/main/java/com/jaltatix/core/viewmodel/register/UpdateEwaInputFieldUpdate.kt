/*
 * Writes one edited debit-card form value into a copy of debitCardRequest, choosing the target
 * property by FieldType, and returns a new view state. Unlike the bank-field update, it touches no
 * error collection. FieldType values without a branch fall to else, which rebuilds
 * debitCardRequest with every property unchanged, so such edits are dropped.
 */
package com.jaltatix.core.viewmodel.register

import com.jaltatix.core.model.FieldType

internal class UpdateEwaInputFieldUpdate(
    private val fieldType: FieldType,
    private val value: String
) : (PaymentMethodViewState) -> PaymentMethodViewState {
    /**
     * Each branch replaces exactly one property. The rest of debitCardRequest and of the view
     * state carries over from the input.
     */
    override fun invoke(viewState: PaymentMethodViewState): PaymentMethodViewState {
        return when (fieldType) {
            FieldType.FIRST_NAME -> viewState.copy(
                debitCardRequest = viewState.debitCardRequest.copy(
                    firstName = value
                )
            )

            FieldType.LAST_NAME -> viewState.copy(
                debitCardRequest = viewState.debitCardRequest.copy(
                    lastName = value
                )
            )

            // The card number is stored as given, with no formatting or validation at this step.
            FieldType.CARD_NUMBER -> viewState.copy(
                debitCardRequest = viewState.debitCardRequest.copy(
                    cardNumber = value
                )
            )

            FieldType.EXPIRY_DATE -> viewState.copy(
                debitCardRequest = viewState.debitCardRequest.copy(
                    expiryDate = value
                )
            )

            FieldType.CVV -> viewState.copy(
                debitCardRequest = viewState.debitCardRequest.copy(
                    cvv = value
                )
            )

            FieldType.ADDRESS -> viewState.copy(
                debitCardRequest = viewState.debitCardRequest.copy(
                    address = value
                )
            )

            // The second address line is stored in the unit property.
            FieldType.ADDRESS_LINE2 -> viewState.copy(
                debitCardRequest = viewState.debitCardRequest.copy(
                    unit = value
                )
            )

            FieldType.CITY -> viewState.copy(
                debitCardRequest = viewState.debitCardRequest.copy(
                    city = value
                )
            )

            FieldType.STATE -> viewState.copy(
                debitCardRequest = viewState.debitCardRequest.copy(
                    state = value
                )
            )

            FieldType.ZIP_CODE -> viewState.copy(
                debitCardRequest = viewState.debitCardRequest.copy(
                    zip = value
                )
            )

            else -> viewState.copy(debitCardRequest = viewState.debitCardRequest.copy())
        }
    }
}
