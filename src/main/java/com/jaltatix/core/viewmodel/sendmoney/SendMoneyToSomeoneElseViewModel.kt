/*
 * Drives a send-money recipient screen: it loads recipients from the API, searches them locally,
 * deletes one, and logs out. Each network action is a flow that sets isLoading around its run,
 * runs upstream work on the io dispatcher, turns failures into an error event, and is launched in
 * viewModelScope, returning its Job. searchRecipient reads achRecipientList by default, so it
 * finds matches only after loadRecipients has stored them.
 */
package com.jaltatix.core.viewmodel.sendmoney

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.ACHRecipient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.model.getDisplayName
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class SendMoneyToSomeoneElseViewModel(
    private val apiService: ApiService,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<SendMoneyToSomeoneElseViewModelState, SendMoneyToSomeoneElseEvent>(
    SendMoneyToSomeoneElseViewModelState(),
) {

    /**
     * Recipients whose ownAccount is null are kept, since only true is filtered out; onCompletion
     * clears isLoading after both success and failure.
     */
    fun loadRecipients(): Job =
        apiService.listSendMoneyRecipientsFlow()
            .onStart { setState { it.copy(isLoading = true) } }
            .onCompletion { setState { it.copy(isLoading = false) } }
            // Keep only recipients that are not the user's own accounts
            .map { response -> response.data.recipients.filter { it.ownAccount != true }.toList() }
            .onEach { recipients ->
                setState {
                    it.copy(achRecipientList = recipients)
                }
            }
            .catch { exception ->
                sendEvent(SendMoneyToSomeoneElseEvent.SendMoneyToSomeoneElseError(exception))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * isLoggedOut is set only after apiService.logout() returns without throwing.
     */
    fun logout() =
        viewModelScope.launch(dispatchers.io) {
            apiService.logout()
            setState { it.copy(isLoggedOut = true) }
        }

    fun searchRecipient(
        query: String,
        queriedRecipients: List<ACHRecipient> = state.value.achRecipientList,
    ) = viewModelScope.launch {
        // A blank query or empty list leaves searchResults as they were. Both sides are
        // lowercased, so the query "AN" matches the display name "Dana".
        if (queriedRecipients.isNotEmpty() && query.isNotBlank()) {
            setState {
                it.copy(
                    searchResults = queriedRecipients
                        .filter { recipient -> recipient.getDisplayName().lowercase().contains(query.lowercase()) },
                )
            }
        }
    }

    /**
     * OnRecipientDeleted is sent once per emitted value, and achRecipientList is not changed here,
     * so the list updates only on a later loadRecipients.
     */
    fun deleteRecipient(ting: String): Job =
        apiService.deleteSendMoneyRecipientFlow(ting)
            .onStart { updateState { it.copy(isLoading = true) } }
            .onCompletion { updateState { it.copy(isLoading = false) } }
            .onEach { sendEvent(SendMoneyToSomeoneElseEvent.OnRecipientDeleted) }
            .catch { exception ->
                sendEvent(SendMoneyToSomeoneElseEvent.SendMoneyToSomeoneElseError(exception))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
}
