/*
 * Transaction-history screen state: each remote call runs its flow on the IO dispatcher inside
 * viewModelScope, raising isLoading before collection and clearing it afterwards. Emitted values
 * are written into state, and failures are sent as TransactionHistoryError events instead of
 * reaching the caller. Callers get the Job back and can cancel it.
 */
package com.jaltatix.core.viewmodel.transactions

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class TransactionsHistoryViewModel(
    private val apiService: ApiService,
    private val contentfulClient: ContentfulClient,
    private val preferenceService: PreferenceService,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<TransactionHistoryViewModelState, TransactionHistoryEvent>(TransactionHistoryViewModelState()) {

    fun callCheckFirstPayout(): Job {
        return apiService.getBankingInfoFlow()
            .onStart {
                setState { copy(isLoading = true) }
            }
            .onCompletion {
                // onCompletion sits upstream of catch, so isLoading is cleared after success,
                // failure or cancellation alike.
                setState { copy(isLoading = false) }
            }
            .onEach {
                // Any emission marks the first payout; the banking info itself is not inspected.
                setState { copy(isFirstPayout = true) }
            }
            .catch { error ->
                sendEvent(TransactionHistoryError(error))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun callServiceUnavailableHelpTopic(id: String): Job {
        return contentfulClient.getHelpScreenByIdFlow(id)
            .onStart {
                setState { copy(isLoading = true) }
            }
            .onCompletion {
                setState { copy(isLoading = false) }
            }
            .onEach { topic ->
                setState { copy(helpTopic = topic) }
            }
            .catch { error ->
                sendEvent(TransactionHistoryError(error))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun isCardTransactionServiceDisabled(): Boolean {
        // Reads the second featuresEnabled entry. A missing entry or any null along the chain
        // compares unequal to false, so only an explicit false reports the service disabled.
        return preferenceService.androidConfigs.maintenance?.featuresEnabled
            ?.getOrNull(1)?.transactions?.cardTransactions == false
    }

    fun logout() = viewModelScope.launch(dispatchers.io) {
        apiService.logout()
        // isLoggingOut is set only after logout returns; if it throws, state stays unchanged.
        setState { copy(isLoggingOut = true) }
    }
}
