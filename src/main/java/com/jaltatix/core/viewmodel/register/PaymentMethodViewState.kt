package com.jaltatix.core.viewmodel.register

import com.jaltatix.api.client.model.BankAccountInfoCARequest
import com.jaltatix.api.client.model.BankAccountRequest
import com.jaltatix.api.client.model.BankInfoErrors
import com.jaltatix.api.client.model.BankInfoFields
import com.jaltatix.api.client.model.DebitCardRequest
import com.jaltatix.api.client.model.InstitutionData
import com.jaltatix.core.model.FieldType
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * The payment method screen: the debit card and bank account forms (their requests are filled in
 * place as fields pass their checks), their errors and which bottom sheet is open.
 */
data class PaymentMethodViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isFromDashboard: Boolean = false,
    val bankNamesList: List<InstitutionData> = emptyList(),
    val debitCardRequest: DebitCardRequest = DebitCardRequest(),
    val bankAccountRequest: BankAccountRequest = BankAccountRequest(),
    val bankAccountCaRequest: BankAccountInfoCARequest = BankAccountInfoCARequest(),
    val bankInfoErrors: MutableList<BankInfoErrors> = mutableListOf(),
    val debitCardInfoErrorsMap: MutableMap<FieldType, String> = mutableMapOf(),
    val debitCardRequestValid: Boolean = false,
    val bankAccountRequestValid: Boolean = false,
    val expiryDate: String = "",
    val debitCardBottomSheetState: DebitCardBottomSheetState? = null,
    val bankAccountBottomSheetState: BankAccountBottomSheetState? = null,
    val showStateInitiationLoader: Boolean = false,
    val showDrawStatePreload: Boolean = false,
    val showAchStatePreload: Boolean = false,
    val showWireStatePreload: Boolean = false,
    val showStateInitiationVerification: Boolean = false
) : MviBaseViewState {
    fun updateValue(fieldType: FieldType, value: String) = UpdateEwaInputFieldUpdate(fieldType, value)(this)

    fun updateBankValue(fieldType: BankInfoFields, value: String) = UpdateBankFieldUpdate(fieldType, value)(this)

    fun updateExpiryDate(value: String) = UpdateExpiryDateLambda(value)(this)
}

/** The bottom sheets of the debit card form. */
enum class DebitCardBottomSheetState {
    ADDRESS_ERROR
}

/** The bottom sheets of the bank account form. */
enum class BankAccountBottomSheetState {
    CONFIRMATION_DIALOG
}
