/*
 * Signals of the payment method screen, sent beside PaymentMethodViewState: saves, validation
 * results, error displays and failures. The objects carry no data; the data classes carry the
 * token, errors or field concerned.
 */
package com.jaltatix.core.viewmodel.register

import com.jaltatix.api.client.model.BankInfoErrors
import com.jaltatix.core.model.FieldType
import com.jaltatix.core.utils.DebitCardInputError

sealed class PaymentMethodViewEvent {
    object Login : PaymentMethodViewEvent()
    object DisplayNetworkBottomSheet : PaymentMethodViewEvent()
    object OnBankInfoSaved : PaymentMethodViewEvent()
    object OnCardInfoSaved : PaymentMethodViewEvent()
    object OnDisplayAddressError : PaymentMethodViewEvent()
    object ValidatedAddressFromUSPS : PaymentMethodViewEvent()
    object OnDebitCardInputValidated : PaymentMethodViewEvent()
    /**
     * Carries the saved token as a plain String.
     */
    data class OnVGSInfoSaved(val token: String) : PaymentMethodViewEvent()
    data class PaymentMethodException(val exception: Throwable) : PaymentMethodViewEvent()
    /**
     * Kept apart from PaymentMethodException so that a card number save failure can be handled on
     * its own.
     */
    data class SaveCardNumberException(val exception: Throwable) : PaymentMethodViewEvent()
    data class OnBankInfoErrors(val errors: List<BankInfoErrors>) : PaymentMethodViewEvent()
    /**
     * Because this is a map, each FieldType holds at most one DebitCardInputError.
     */
    data class OnDebitCardInputErrors(val errors: Map<FieldType, DebitCardInputError>) : PaymentMethodViewEvent()
    /**
     * These three events share the FieldType payload; only the subclass tells hide, show and
     * mismatch apart.
     */
    data class HideAccountNumberError(val fieldType: FieldType) : PaymentMethodViewEvent()
    data class ShowAccountNumberError(val fieldType: FieldType) : PaymentMethodViewEvent()
    data class ShowAccountNumberMismatchError(val fieldType: FieldType) : PaymentMethodViewEvent()
}
