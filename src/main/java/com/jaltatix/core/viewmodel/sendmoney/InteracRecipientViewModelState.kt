package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.RecipientsItem
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * The recipient being added or edited (confirmEmail stays out of it, so it is never sent), the
 * loaded list of recipients and those the search keeps. fieldsErrorMap holds the message shown
 * under each field.
 */
data class InteracRecipientViewModelState(
    val isLoading: Boolean = false,
    val recipient: RecipientsItem = RecipientsItem(),
    val confirmEmail: String = "",
    val fieldsErrorMap: MutableMap<InteracRecipientFields, String> = mutableMapOf(),
    val isDoneActive: Boolean = false,
    val isRecipientFound: Boolean = false,
    val message: String = "",
    val recipientList: List<RecipientsItem> = emptyList(),
    val queriedRecipients: List<RecipientsItem> = emptyList(),
) : MviBaseViewState
