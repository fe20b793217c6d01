/*
 * Holds the screen state for adding or editing an ACH recipient; each reducer class in this
 * package returns a copy of it with one area changed.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.ACHRecipient
import com.jaltatix.core.utils.ACHRecipientField
import com.jaltatix.core.utils.EmptyFieldException
import com.jaltatix.core.viewmodel.MviBaseViewState

data class SendMoneyRecipientAddViewModelState(
    val showLoading: Boolean = false,
    val recipient: ACHRecipient = ACHRecipient(),
    val errorFields: MutableSet<ACHRecipientField> = linkedSetOf(),
    val isButtonEnabled: Boolean = false,
    val isEditMode: Boolean = false,
    val isOwnAccount: Boolean = false,
    val shouldLogoutUser: Boolean = false,
    val errorFieldsWithExceptions: MutableMap<ACHRecipientField, Exception> = linkedMapOf(
        ACHRecipientField.FIRST_NAME to EmptyFieldException(),
        ACHRecipientField.LAST_NAME to EmptyFieldException(),
        ACHRecipientField.MOBILE to EmptyFieldException(),
        ACHRecipientField.BANK_NAME to EmptyFieldException(),
        ACHRecipientField.BANK_ACCOUNT_NUMBER to EmptyFieldException(),
        ACHRecipientField.BANK_ACCOUNT_NUMBER_CONFIRM to EmptyFieldException(),
        ACHRecipientField.BANK_ROUTING_NUMBER to EmptyFieldException()
    ),
    val accountData: AccountNumberData = AccountNumberData(
    )
) : MviBaseViewState
