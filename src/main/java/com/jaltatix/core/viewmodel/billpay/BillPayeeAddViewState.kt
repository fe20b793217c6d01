package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.api.client.model.BillPayee
import com.jaltatix.core.utils.BillPaymentRecipientField
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * The payee being added and the fields that failed their check; fieldsInError is changed in place.
 */
data class BillPayeeAddViewState(
    val showLoading: Boolean = false,
    val shouldLogoutUser: Boolean = false,
    val btnContinueEnabled: Boolean = false,
    val addedRecipient: BillPayee = BillPayee(),
    val fieldsInError: MutableSet<BillPaymentRecipientField> = mutableSetOf()
) : MviBaseViewState
