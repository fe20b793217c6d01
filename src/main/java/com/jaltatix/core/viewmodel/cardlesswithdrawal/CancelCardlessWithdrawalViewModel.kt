/*
 * Cancel outcomes go to the screen through setState for the loading flag and sendEvent for
 * results. Both public calls run their work on the io dispatcher in viewModelScope, so it is
 * cancelled when the view model clears, and each returns the Job it starts.
 */
package com.jaltatix.core.viewmodel.cardlesswithdrawal

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Cancels an outstanding cardless withdrawal (its transfer id and total amount come from the
 * receipt or the transaction detail).
 */
class CancelCardlessWithdrawalViewModel(
    private val apiService: ApiService,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<CancelCardlessWithdrawalViewModelState, CancelCardlessWithdrawalEvent>(
    CancelCardlessWithdrawalViewModelState(),
) {

    /**
     * onStart raises showLoading and onCompletion lowers it on success or failure. Since catch
     * comes after onEach, an error from the request or from sending success becomes
     * CancelWithdrawalFailed. Each emitted value sends one CancelWithdrawalSuccess, and every call
     * starts a new collection.
     */
    fun cancelCardlessWithdrawal(transferTing: String, withdrawalAmount: String) =
        apiService.cancelCardlessWithdrawal(transferTing, withdrawalAmount)
            .onStart { setState { copy(showLoading = true) } }
            .onCompletion { setState { copy(showLoading = false) } }
            .onEach { sendEvent(CancelCardlessWithdrawalEvent.CancelWithdrawalSuccess) }
            .catch { sendEvent(CancelCardlessWithdrawalEvent.CancelWithdrawalFailed(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Logout is sent only after apiService.logout() returns; if it throws, sendEvent is never
     * reached.
     */
    fun logout() =
        viewModelScope.launch(dispatchers.io) {
            apiService.logout()
            sendEvent(CancelCardlessWithdrawalEvent.Logout)
        }
}
