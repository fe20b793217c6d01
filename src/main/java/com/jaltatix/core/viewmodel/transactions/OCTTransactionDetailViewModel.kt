/*
 * Loads the detail of one outgoing transfer and merges it with fields from its list entry into one
 * view state. loadTransactionDetails maps the service flow onto state updates: loading on at
 * start, amounts from each emitted detail, list-entry fields and loading off at completion, and an
 * error event on failure, with upstream work on the io dispatcher. logout ends the session through
 * the service, then flags the state.
 */
package com.jaltatix.core.viewmodel.transactions

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.Transaction
import com.jaltatix.api.client.model.displayInfo
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import timber.log.Timber
import java.util.Locale

class OCTTransactionDetailViewModel(
    private val apiService: ApiService,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<OCTTransactionDetailViewModelState, OCTTransactionDetailEvent>(
    OCTTransactionDetailViewModelState()
) {
    fun loadTransactionDetails(transaction: Transaction?): Job {
        return apiService.getOCTTransferTransactionDetail(transaction?.txnReferenceId.orEmpty())
            .onStart {
                setState { copy(showLoading = true) }
            }
            .onCompletion {
                // Fields known from the list entry are filled in whether or not the detail call succeeded
                setState {
                    // isReversal holds only for a positive amount, and a null amount counts as
                    // 0.0, so it is false; a status such as "pending" becomes "Pending" in the
                    // default locale.
                    copy(
                        showLoading = false,
                        isReversal = (transaction?.amount ?: 0.0) > 0.0,
                        category = transaction?.category,
                        status = transaction?.status?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() },
                        date = TimeUtils.toMediumDisplayDate(transaction?.transactionDate),
                        description = transaction?.description
                    )
                }
            }
            .onEach { details ->
                setState {
                    // Missing amount or fee count as 0.0, so an amount of 10.0 with a null fee
                    // gives a totalAmount of 10.0.
                    copy(
                        recipient = details.displayInfo,
                        amount = details.transferAmount ?: 0.0,
                        fee = details.transferFee ?: 0.0,
                        totalAmount = (details.transferAmount ?: 0.0) + (details.transferFee ?: 0.0)
                    )
                }
            }
            .catch { ex ->
                Timber.d(ex)
                // Because catch sits after onCompletion, loading is already cleared and list
                // fields set before this event goes out.
                sendEvent(OCTTransactionDetailEvent.TransactionDetailError(ex))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * The logout flag is set only after apiService.logout returns without throwing.
     */
    fun logout(): Job = viewModelScope.launch(dispatchers.io) {
        apiService.logout()
        setState { copy(shouldLogoutUser = true) }
    }
}
