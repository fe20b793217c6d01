package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.MoneyTransferRecipientDataItem
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * The bank recipient being entered or edited, the saved recipients and those the search keeps,
 * and the error text of each field.
 */
data class BankRecipientEventState(
    val isLoading: Boolean = false,
    val isContentLoaded: Boolean = false,
    val isButtonEnabled: Boolean = false,
    val recipient: MoneyTransferRecipientDataItem = MoneyTransferRecipientDataItem(),
    val selectedPhoneNumber: String = "",
    val recipientList: List<MoneyTransferRecipientDataItem> = emptyList(),
    val filteredRecipients: List<MoneyTransferRecipientDataItem> = emptyList(),
    val fieldsErrorMap: MutableMap<BankRecipientFields, String> = mutableMapOf()
) : MviBaseViewState
