package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.MoneyTransferRecipientDataItem

/**
 * Successful recipients list retreival reducer
 *
 * This function takes the current [BankRecipientEventState], and createse a new state object
 * by replacing the recipient list with the retreieved recipients,
 * and setting the filteredRecipients to the same list.
 * The result of this operation is returned.
 *
 *@param responseList the list of [MoneyTransferRecipientDataItem] retreived for the cardholder.
 */
class RecipientsListLoadedState(
    private val responseList: List<MoneyTransferRecipientDataItem>
) : BankRecipientStateReducer {
    /**
     * Both fields get the same list instance, so any earlier search result in filteredRecipients
     * is discarded until a later search replaces it.
     */
    override fun invoke(updateState: BankRecipientEventState)
            : BankRecipientEventState = updateState.copy(
        recipientList = responseList,
        filteredRecipients = responseList,
    )
}
