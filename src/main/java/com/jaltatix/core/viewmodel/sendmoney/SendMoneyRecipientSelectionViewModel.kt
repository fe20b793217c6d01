/*
 * Drives the screen for choosing an ACH recipient to send money to. loadRecipients fetches
 * recipients, toggles showLoading in state, sends an event telling whether the list is empty, then
 * diffs the list into the adapter held in state. Row delegates are added through
 * addDelegateManager, and logout flags the state for the UI.
 */
package com.jaltatix.core.viewmodel.sendmoney

import androidx.lifecycle.viewModelScope

import com.jaltatix.api.client.model.ACHRecipient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class SendMoneyRecipientSelectionViewModel(
    private val apiService: ApiService,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<
        SendMoneyRecipientSelectionViewModelState,
        SendMoneyRecipientSelectionEvent,
        >(initialState = SendMoneyRecipientSelectionViewModelState()) {
    private fun setRecipientsInAdapter(recipients: List<ACHRecipient>) {
        // Replaces the adapter contents, using a diff callback built from the old and new lists.
        state.value.achRecipientListAdapter.set(recipients) { old, new -> RecyclerViewDiffUtilForAny(old, new) }
    }

    fun addDelegateManager(delegate: RecyclerViewAdapterDelegate<Any>) {
        state.value.achRecipientListAdapter.delegatesManager.addDelegate(delegate)
    }

    /**
     * onStart, onCompletion and the API call sit upstream of the io flowOn. onCompletion runs
     * after a failure too, so the loading flag is cleared on errors. onEach and catch run on main,
     * and catch handles failures from both the API call and onEach.
     */
    fun loadRecipients(): Job =
        apiService.listSendMoneyRecipientsFlow()
            .onStart { setState { copy(showLoading = true) } }
            .onCompletion { setState { copy(showLoading = false) } }
            .flowOn(dispatchers.io)
            .onEach { response ->
                val recipients = response.data.recipients.toList()
                // Carries true for an empty list and is sent before the adapter is filled.
                sendEvent(
                    SendMoneyRecipientSelectionEvent.RecipientsLoaded(recipients.isEmpty()),
                )
                setRecipientsInAdapter(recipients)
            }
            .catch { e ->
                sendEvent(SendMoneyRecipientSelectionEvent.SendMoneyRecipientSelectionError(e))
            }
            .flowOn(dispatchers.main)
            .launchIn(viewModelScope)

    /**
     * shouldLogoutUser is set only after logout returns; if it throws, the state is left unchanged.
     */
    fun logout(): Job = viewModelScope.launch(dispatchers.io) {
        apiService.logout()
        setState {
            copy(shouldLogoutUser = true)
        }
    }
}
