/*
 * Runs bill payee searches through the API service and turns the results into labelled rows, sent
 * as one-off events. A loader flag and a logout flag are kept in the MVI state. A search trims
 * both inputs, shows the loader while it runs, and then sends OnPayeesSearched. If the flow yields
 * nothing, that event carries an empty list, and any failure becomes BillPayeeSearchError.
 */
package com.jaltatix.core.viewmodel.billpay

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class BillPayeeSearchViewModel(
    private val apiService: ApiService,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<BillPayeeSearchViewModelState, BillPayeeSearchEvent>(BillPayeeSearchViewModelState()) {

    /**
     * Adds the delegate to the adapter held by whichever state is current at call time; the state
     * itself is not replaced.
     */
    fun addRecipientListDelegate(delegate: RecyclerViewAdapterDelegate<Any>) {
        state.value.run {
            recipientListAdapter.delegatesManager.addDelegate(delegate)
        }
    }

    /**
     * Each call starts its own collection in viewModelScope and returns that Job. Because of
     * flowOn, the state and event calls above it run on the io dispatcher.
     */
    fun callSearchBillPayee(value: String, zip: String) =
        apiService.searchBillPayeesFlow(
            value.trim(),
            zip.trim()
        )
            // The first state flag shows the loader while the search runs
            .onStart { setState { copy(true) } }
            .onCompletion { setState { copy(false) } }
            .map { payees ->
                // Payees sharing a name are told apart by their address
                payees.groupBy { it.name }.flatMap {
                    // A name that appears once keeps its bare name. For example, two payees named
                    // Gas Co at addresses A and B become Gas Co - A and Gas Co - B. Null names
                    // group together and show as empty text.
                    if (it.value.size < 2) {
                        it.value.map { item ->
                            BillPayeeSearchResult(
                                item,
                                item.name.orEmpty()
                            )
                        }
                    } else {
                        it.value.map { item ->
                            BillPayeeSearchResult(
                                item,
                                item.name.orEmpty() + " - " + item.address.orEmpty()
                            )
                        }
                    }
                }
            }
            .onEmpty { sendEvent(BillPayeeSearchEvent.OnPayeesSearched(arrayListOf())) }
            .onEach { sendEvent(BillPayeeSearchEvent.OnPayeesSearched(it)) }
            .catch {
                // onCompletion sits above catch, so the loader is already cleared when this error
                // event is sent.
                sendEvent(BillPayeeSearchEvent.BillPayeeSearchError(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)


    @SuppressLint("CheckResult")
    fun logout() = viewModelScope.launch(dispatchers.io) {
        // shouldLogoutUser is set only after logout() returns without throwing.
        apiService.logout()
        setState { copy(shouldLogoutUser = true) }
    }
}
