package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.api.client.model.BillPayee
import com.jaltatix.core.utils.BillPaymentRecipientField
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * The payee being edited, the fields that failed their check (changed in place) and the outcome of
 * a save or delete.
 */
data class BillPayeeEditViewState(
    val isLoading: Boolean = false,
    val isLoggedOut: Boolean = false,
    val isButtonEnabled: Boolean = false,
    val payeeToEdit: BillPayee = BillPayee(),
    val fieldsInError: MutableSet<BillPaymentRecipientField> = mutableSetOf(),
    val isRecipientDeleted: Boolean = false,
    val updatedRecipient: BillPayee? = null
) : MviBaseViewState
