/*
 * Holds the saved ACH recipients and a separate list of search results, both empty by default,
 * with loading and logout flags.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.ACHRecipient
import com.jaltatix.core.viewmodel.MviBaseViewState

data class SendMoneyToSomeoneElseViewModelState(
    val isLoading: Boolean = false,
    val isLoggedOut: Boolean = false,
    val achRecipientList: List<ACHRecipient> = emptyList(),
    val searchResults: List<ACHRecipient> = emptyList(),
) : MviBaseViewState
