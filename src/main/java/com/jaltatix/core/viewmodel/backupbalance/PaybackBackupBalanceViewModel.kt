/*
 * Drives a screen for paying back a backup balance cash advance. getBackupBalanceDetails loads the
 * primary card for the stored user id, and on its first result starts
 * getBalanceAndBackupBalanceData, which merges card and cash advance balances into state.
 * paybackBackupBalance submits the payment and reports the outcome as an event. Each flow sets the
 * shared isLoading flag on start and clears it on completion, turns errors into an error event,
 * and runs on the io dispatcher within viewModelScope.
 */
package com.jaltatix.core.viewmodel.backupbalance

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlin.math.abs
import kotlinx.coroutines.flow.*

class PaybackBackupBalanceViewModel(
    private val apiService: ApiService,
    private val dispatchers: DispatcherProvider,
    private val preferences: PreferenceService,
) : MviBaseViewModel<PaybackBackupBalanceViewModelState, PaybackBackupBalanceEvent>(
    initialState = PaybackBackupBalanceViewModelState(),
) {

    // combine emits nothing until both flows have emitted once, then emits a new pair whenever
    // either one emits.
    private fun getBalanceAndBackupBalanceData() =
        apiService.getBalancesFlow()
            .combine(
                apiService.getBackupBalanceCashAdvanceDetails(),
                ::Pair
            ).onStart {
                setState { copy(isLoading = true) }
            }.onCompletion {
                setState { copy(isLoading = false) }
            }.onEach { (balance, backupBalance) ->

                updateState {
                    val cardBalance = balance.data?.balances?.card ?: 0.0
                    var cashAdvanceBalance = 0.0
                    backupBalance.data.let {
                        // abs turns a negative balance such as -25.0 into 25.0, so it can be
                        // compared with the card balance.
                        cashAdvanceBalance = abs(it.cashAdvanceDetails?.balance ?: 0.0)
                    }

                    // With a cash advance of 30.0 and a card balance of 20.0, isBalanceExceeded is
                    // true; equal amounts give false.
                    copy(
                        cashAdvanceBalance = cashAdvanceBalance,
                        cardBalance = cardBalance,
                        isBalanceExceeded = cashAdvanceBalance > cardBalance
                    )
                }
            }
            .catch {
                sendEvent(PaybackBackupBalanceEvent.PaybackBackupBalanceError(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun getBackupBalanceDetails() = apiService.loadPrimaryCard(preferences.userId)
        .onStart {
            setState { copy(isLoading = true) }
        }.onCompletion {
            setState { copy(isLoading = false) }
        }.take(1)
        .onEach {
            // Because of take(1), this starts only one balance collection, and that collection
            // handles its own errors.
            getBalanceAndBackupBalanceData()
        }
        .catch {
            sendEvent(PaybackBackupBalanceEvent.PaybackBackupBalanceError(it))
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun paybackBackupBalance() = apiService.paybackBackupBalance().onStart {
        setState { copy(isLoading = true) }
    }.onCompletion {
        setState { copy(isLoading = false) }
    }.onEach {
        // Success means the remaining cash advance balance is exactly 0.0, and a null balance also
        // counts as 0.0.
        sendEvent(
            PaybackBackupBalanceEvent.OnPaybackBackupBalanceSuccess(
                isPaybackBackupBalanceSuccess = (it.data.cashAdvanceBalance ?: 0.0) == 0.0,
                paybackBackupAmount = MoneyUtil.formatAmountForUber(
                    it.data.paidAmount
                )
            )
        )
    }.catch {
        sendEvent(PaybackBackupBalanceEvent.PaybackBackupBalanceError(it))
    }.flowOn(dispatchers.io)
        .launchIn(viewModelScope)
}
