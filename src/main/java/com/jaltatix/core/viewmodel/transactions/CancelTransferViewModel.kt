/*
 * Drives the cancel-transfer screen: cancellation and logout calls run on the IO dispatcher,
 * loading and logout flags are folded into one state object, and cancel outcomes and errors are
 * sent as one-off events.
 */
package com.jaltatix.core.viewmodel.transactions

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.RequestStatus
import com.jaltatix.api.client.model.TransactionDetailResponseData
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class CancelTransferViewModel(
    private val apiService: ApiService,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<CancelTransferViewModelState, CancelTransferEvent>(
    CancelTransferViewModelState()
) {
    /**
     * Loading is cleared in onCompletion, which runs on success and failure alike; a non-success
     * status emits nothing, while a thrown error reaches catch and becomes an error event.
     */
    fun cancelTransaction(transactionId: String): Job =
        apiService.cancelTransactionFlow(transactionId)
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            // Only successful cancellations are reported as a cancel attempt
            .filter { it.status == RequestStatus.SUCCESS }
            .onEach { sendOnTransactionCancelAttemptEvent(true) }
            .catch { sendEvent(CancelTransferEvent.CancelTransferError(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * The logged-out flag is set only after logout returns; if logout throws, the state stays
     * unchanged.
     */
    fun logout(): Job = viewModelScope.launch(dispatchers.io) {
        apiService.logout()
        setState { copy(isLoggedOut = true) }
    }

    /**
     * Within this class it is called only with true, after a successful cancellation.
     */
    fun sendOnTransactionCancelAttemptEvent(isCancelSuccessful: Boolean) {
        sendEvent(CancelTransferEvent.OnTransactionCancelAttempt(isCancelSuccessful))
    }

    fun setAmount(amount: String) {
        updateState { copy(amount = amount) }
    }

    fun setTransactionDetails(transactionDetail: TransactionDetailResponseData) {
        updateState { copy(transactionDetail = transactionDetail) }
    }
}
