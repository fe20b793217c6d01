package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.api.client.model.address.Address

/**
 * One-off outcomes the edit payee view model sends through sendEvent.
 */
sealed class BillPayeeEditEvent {
    data class BillPayeeEditError(val throwable: Throwable = Throwable()) : BillPayeeEditEvent()
    data class OnFieldErrorMessage(val fieldError: FieldError) : BillPayeeEditEvent()

    /**
     * Null when USPS could not validate the address.
     */
    data class OnAddressValidation(val addressValidationResponseData: Address?) : BillPayeeEditEvent()
}
