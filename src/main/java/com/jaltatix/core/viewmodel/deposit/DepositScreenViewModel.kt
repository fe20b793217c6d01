/*
 * Runs the deposit screen's two server calls through ApiService on the IO dispatcher and records
 * their outcomes in DepositScreenViewModelState via setState. checkFirstPayout collects the
 * banking-info flow once, and flow failures are sent as DepositScreenError events.
 */
package com.jaltatix.core.viewmodel.deposit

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

class DepositScreenViewModel(
    private val apiService: ApiService,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<DepositScreenViewModelState, DepositScreenEvent>(DepositScreenViewModelState()) {

    /**
     * The loading flag is set before collection and cleared in onCompletion, which also runs when
     * the flow fails. Success is set on each emitted value, and catch also covers errors thrown
     * from onEach.
     */
    fun checkFirstPayout() = apiService.getBankingInfoFlow().onStart {
        setState { copy(isPayoutUpdateLoading = true) }
    }.onCompletion {
        setState { copy(isPayoutUpdateLoading = false) }
    }.onEach {
        setState { copy(isPayoutUpdateSuccessful = true) }
    }.catch {
        sendEvent(DepositScreenError(it))
    }.flowOn(dispatchers.io).launchIn(viewModelScope)

    /**
     * If apiService.logout() throws, the state update is skipped and isLogoutSuccessful stays
     * unchanged.
     */
    fun logout() = viewModelScope.launch(dispatchers.io) {
        apiService.logout()
        setState { copy(isLogoutSuccessful = true) }
    }
}
