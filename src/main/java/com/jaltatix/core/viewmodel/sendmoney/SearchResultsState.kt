package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.MoneyTransferRecipientDataItem

/**
 * Search Results State Reducer
 *
 * This class creates a new state object that is updated with the
 * [queriedRecipients] that were found in response to a search.
 * This function will always set the filteredRecipients, and should only be called if
 * a search operation was actually executed.
 *
 * @param queriedRecipients the new search results.
 */
class SearchResultsState(
    private val queriedRecipients: List<MoneyTransferRecipientDataItem>
) : BankRecipientStateReducer {
    /**
     * The ref's element is read when invoke runs, not at construction, so any reassignment before
     * then is what lands in filteredRecipients.
     */
    override fun invoke(currentState: BankRecipientEventState)
            : BankRecipientEventState = currentState.copy(
        filteredRecipients = queriedRecipients
    )
}
