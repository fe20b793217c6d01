/*
 * Keeps bill-payee selection state: getRecipients streams payees from the API into state, raising
 * isLoading while it runs and turning failures into an error event. logout calls the API, then
 * sets shouldLogoutUser. List updates go to the adapter held in state.
 */
package com.jaltatix.core.viewmodel.billpay

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class BillPayeeSelectViewModel(
    private val apiService: ApiService,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<BillPayeeSelectViewModelState, BillPayeeSelectEvent>(
    BillPayeeSelectViewModelState(),
) {
    /**
     * onCompletion runs after success or failure, so isLoading is cleared even when catch sends
     * the error. flowOn moves all operators above it onto the io dispatcher. Each call starts a
     * new collection.
     */
    fun getRecipients() = apiService.getBillPayeesFlow()
        .onStart { setState { copy(isLoading = true) } }
        .onCompletion { setState { copy(isLoading = false) } }
        .map { it.recipients.toList() }
        .onEach { list ->
            setState { copy(recipientList = list) }
        }
        .catch { sendEvent(BillPayeeSelectError(it)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun logout() = viewModelScope.launch {
        apiService.logout()
        // Set only after apiService.logout returns; if that call throws, the flag stays unchanged.
        setState { copy(shouldLogoutUser = true) }
    }

    fun setDataToRecipientListAdapter(items: List<Any>) {
        val adapter = state.value.recipientListAdapter
        // Gives the adapter a factory that wraps the old and new lists in
        // RecyclerViewDiffUtilForAny.
        adapter.set(items) { oldList, newList ->
            RecyclerViewDiffUtilForAny(
                oldList,
                newList,
            )
        }
    }
}
