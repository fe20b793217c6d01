package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.api.client.model.BillPayee
import com.jaltatix.api.client.model.BillPayeeAccountType
import com.jaltatix.core.utils.BillPaymentRecipientField
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * The payee being added or edited. The selectors derive what the view model copies back into the
 * state: the payee's names, its field errors and whether it is a custom payee.
 */
data class BillPayeeViewState(
    val isLoading: Boolean = false,
    val billPayee: BillPayee = BillPayee(),
    val accountNumberConfirmation: String = "",
    val isPayeeBeingAdded: Boolean = false,
    val isCustomPayee: Boolean = false,
    val fieldErrors: List<FieldError> = emptyList(),
    val isMandatoryFieldMissing: Boolean = false
) : MviBaseViewState {
    val payeeNameSelector: String? get() = billPayee.name
    val payeeNicknameSelector: String? get() = billPayee.nickname
    val billPayeeSelector: BillPayee get() = billPayee
    val accountTypeSelector: BillPayeeAccountType? get() = billPayee.accountType

    /** A mandatory field left empty is in error: the name always, the address fields for a custom payee. */
    val fieldErrorsSelector: List<FieldError>
        get() {
            val custom = billPayee.accountType == BillPayeeAccountType.CUSTOM
            return listOf(
                FieldError(BillPaymentRecipientField.NAME, billPayee.name.isNullOrBlank()),
                FieldError(BillPaymentRecipientField.ADDRESS, custom && billPayee.address.isNullOrBlank()),
                FieldError(BillPaymentRecipientField.CITY, custom && billPayee.city.isNullOrBlank()),
                FieldError(BillPaymentRecipientField.STATE, custom && billPayee.state.isNullOrBlank()),
                FieldError(BillPaymentRecipientField.ZIP_CODE, custom && billPayee.zipCode.isNullOrBlank())
            )
        }

    val fieldErrorsFlagSelector: Boolean get() = fieldErrorsSelector.any { it.isError }
}
