package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.api.client.model.BillPayee
import com.jaltatix.api.client.model.address.Address
import com.jaltatix.core.utils.BillPaymentRecipientField

/**
 * One-off outcomes the add payee view model sends through sendEvent.
 */
sealed class BillPayeeAddEvent {
    data class BillPayeeAddError(val throwable: Throwable = Throwable()) : BillPayeeAddEvent()
    data class OnFieldError(val fieldName: BillPaymentRecipientField, val isError: Boolean) : BillPayeeAddEvent()

    /**
     * Null when USPS could not validate the address.
     */
    data class OnAddressValidated(val addressValidationResponseData: Address?) : BillPayeeAddEvent()
    data class OnBillPayeeAdded(val billPayee: BillPayee) : BillPayeeAddEvent()
}
