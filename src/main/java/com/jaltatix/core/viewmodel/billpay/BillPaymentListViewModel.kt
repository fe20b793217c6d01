/*
 * Drives a bill payment list screen by keeping screen state in an MVI base view model and sending
 * one-off events. Sent payments dated from tomorrow to one year ahead are loaded, sorted by
 * payment date, stored as data and announced as an event. filterRows reads that stored data,
 * splits it by recipient account type and pushes the result into the list adapter held in state,
 * so it sees nothing until data has been loaded or set. Help screens, logout and saved-request
 * flags in preferences also produce events.
 */
package com.jaltatix.core.viewmodel.billpay

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.BillPayeeAccountType
import com.jaltatix.api.client.model.BillPayment
import com.jaltatix.api.client.model.BillPaymentStatus
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import timber.log.Timber

class BillPaymentListViewModel(
    private val apiService: ApiService,
    private val preferenceService: PreferenceService,
    private val contentfulClient: ContentfulClient,
    private val dispatchers: DispatcherProvider,
) :
    MviBaseViewModel<BillPaymentListViewModelState, BillPaymentListEvent>(
        initialState = BillPaymentListViewModelState(),
    ) {

    init {
        checkIfBillPaymentIsDisabled()
    }

    private fun checkIfBillPaymentIsDisabled() {
        try {
            updateState {
                val fnMoveMoney =
                    preferenceService.androidConfigs.maintenance?.featuresEnabled?.get(2)?.moveMoney
                // Disabled only when a move-money entry exists at index 2 and its billPayment flag
                // is false; a missing entry or a null flag leaves bill payment enabled.
                copy(isPayBillDisabled = fnMoveMoney != null && !(fnMoveMoney.billPayment ?: true))
            }
        } catch (e: IndexOutOfBoundsException) {
            // Reached when featuresEnabled has fewer than three entries; bill payment is then
            // treated as disabled.
            Timber.e(e)
            updateState { copy(isPayBillDisabled = true) }
        }
    }

    fun observeLoadPayments(): Job {
        return apiService.getBillPaymentHistoryFlow(
            BillPaymentStatus.SENT,
            LocalDate.now().plusDays(1),
            LocalDate.now().plusYears(1),
        )
            .onStart { setState { copy(showLoading = true) } }
            .catch { throwable ->
                setState { copy(showLoading = false) }
                // Rethrowing lets the later catch turn the failure into an error event after
                // loading has been cleared.
                throw throwable
            }
            .map { response -> response.history.sortedBy { it.paymentDate } }
            .onEach { history ->
                sendEvent(BillPaymentListEvent.BillPaymentsLoaded(history))
                setState { copy(data = history) }
            }
            .catch { throwable -> sendEvent(BillPaymentListEvent.BillPaymentListError(throwable)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun filterRows(isDirectPayment: Boolean) {
        val filteredRows = state.value.data.filter { billPayment ->
            val isCertifiedPayment =
                billPayment.recipient?.accountType == BillPayeeAccountType.CERTIFIED
            // For example, with isDirectPayment true only CERTIFIED recipients stay; with false
            // every other payment stays, including those with a null recipient.
            isCertifiedPayment == isDirectPayment
        }
        setRows(filteredRows)
        // The empty flag follows the filtered rows, not the full data.
        updateState { copy(isEmptyState = filteredRows.isEmpty()) }
    }

    fun addDelegate(delegate: RecyclerViewAdapterDelegate<Any>) {
        state.value.listAdapter.delegatesManager.addDelegate(delegate)
    }

    fun setData(rows: List<BillPayment>) {
        updateState { copy(data = rows) }
    }

    fun setRows(rows: List<Any>) {
        // The adapter compares the old and new rows through RecyclerViewDiffUtilForAny.
        state.value.listAdapter.set(rows) { oldRows, newRows ->
            RecyclerViewDiffUtilForAny(
                oldRows,
                newRows,
            )
        }
    }

    fun getHelpScreen(contentfulId: String, isForMaintenanceMode: Boolean = false): Job {
        // The first catch hides loading and stops upstream errors, and the second only logs errors
        // raised after it.
        return contentfulClient.getHelpScreenByIdFlow(contentfulId)
            .onStart { setState { copy(showLoading = true) } }
            .catch { setState { copy(showLoading = false) } }
            .onEach { topic ->
                sendEvent(BillPaymentListEvent.OnHelpTopicLoaded(topic, isForMaintenanceMode))
            }
            .catch { Timber.e(it) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun logout(): Job {
        // The logout event is sent only after apiService.logout returns on the io dispatcher.
        return viewModelScope.launch(dispatchers.io) {
            apiService.logout()
            sendEvent(BillPaymentListEvent.Logout)
        }
    }

    fun checkIfPhoneOrEmailRequestSent() {
        if (preferenceService.isEmailRequestSent) {
            sendEvent(BillPaymentListEvent.OnEmailRequestSent)
            // Clearing the flag after sending keeps the same event from firing again on the next
            // call.
            preferenceService.isEmailRequestSent = false
        }
        if (preferenceService.isPhoneRequestSent) {
            sendEvent(BillPaymentListEvent.OnPhoneRequestSent(preferenceService.contenfulPhoneNumberMessage.toString()))
            preferenceService.isPhoneRequestSent = false
        }
    }
}
