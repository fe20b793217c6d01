/*
 * Outcomes a bill payee screen reacts to: failures, added or updated payees, deletion, logout,
 * address validation results and per-field errors.
 */
package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.api.client.model.BillPayee
import com.jaltatix.api.client.model.address.Address
import com.jaltatix.core.utils.BillPaymentRecipientField

sealed class BillPayeeEvent {
    data class BillPayeeError(val throwable: Throwable) : BillPayeeEvent()
    data class OnBillPayeeAdded(val billPayee: BillPayee) : BillPayeeEvent()
    data class OnRecipientUpdated(val billPayee: BillPayee) : BillPayeeEvent()
    object BillRecipientDeleted : BillPayeeEvent()
    object Logout : BillPayeeEvent()

    /** Null when USPS could not validate the address. */
    data class OnAddressValidated(val address: Address?) : BillPayeeEvent()

    /** The field's error message; null clears it. */
    data class OnFieldError(val field: BillPaymentRecipientField, val errorMessage: String?) : BillPayeeEvent()
    /**
     * Each mandatory-field event carries only the field it concerns. The events differ by type
     * alone, and the type tells which rule failed.
     */
    data class OnFieldNameMandatory(val field: BillPaymentRecipientField) : BillPayeeEvent()
    data class OnFieldAddressMandatory(val field: BillPaymentRecipientField) : BillPayeeEvent()
    data class OnFieldCityMandatory(val field: BillPaymentRecipientField) : BillPayeeEvent()
    data class OnFieldStateMandatory(val field: BillPaymentRecipientField) : BillPayeeEvent()
    data class OnFieldZipCodeMandatory(val field: BillPaymentRecipientField) : BillPayeeEvent()
    /**
     * Names the account number field whose value did not match.
     */
    data class OnFieldAccountNumberNotMatching(val field: BillPaymentRecipientField) : BillPayeeEvent()
}
