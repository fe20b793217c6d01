/*
 * Moves money between a card account and a savings purse. Purse data from updatePurseData and the
 * direction from updateIsTransferFromMain must be in state before getCardBalance runs. Its result
 * then fills the from and to accounts and the transfer type. checkTransfer checks an amount
 * against the source balance before transferMoney calls the API. Each request toggles the loading
 * flag, and results reach the UI as events.
 */
package com.jaltatix.core.viewmodel.savings

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.PursesResponseData
import com.jaltatix.api.client.model.TransferMoneyData
import com.jaltatix.api.client.model.TransferType
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SavingsTransferViewModel(
    private val apiService: ApiService,
    private val preferenceService: PreferenceService,
    private val dispatchers: DispatcherProvider
) :
    MviBaseViewModel<SavingsTransferViewState, SavingsTransferEvent>(SavingsTransferViewState()) {
    private fun transferMoney(amount: Double) {
        // A missing account or transfer type is sent as an empty string rather than stopping the
        // call.
        apiService.transferPurseMoneyFlow(
            state.value.fromAccountData?.purseTing.orEmpty(),
            state.value.toAccountData?.purseTing.orEmpty(),
            state.value.transferType.orEmpty(),
            amount
        )
            .onStart {
                setState {
                    copy(isLoading = true)
                }
            }.onCompletion {
                setState {
                    copy(isLoading = false)
                }
            }
            .onEach {
                val event = SavingsTransferEvent.OnTransferComplete(
                    it.result, state.value.transferType!!
                )
                sendEvent(event)
            }
            .catch {
                val event = SavingsTransferEvent.SavingsTransferError(it)
                sendEvent(event)
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    private fun updateCardBalance(cardBalance: Double) {
        val pursesResponseData = state.value.pursesResponseData

        // With no purses, state is left unchanged, so fromAccountData stays unset and
        // checkTransfer later returns without any event.
        if (pursesResponseData.purses.isNotEmpty()) {
            val purse = pursesResponseData.purses[0]
            // A stored primary card takes precedence over the card linked to the first purse.
            val cardTing = preferenceService.primaryCard.ting ?: purse.card_ting
            val fromAccountData = cardTing?.let {
                TransferMoneyData(
                    accountType = "Account",
                    balance = cardBalance,
                    purseTing = it
                )
            }
            val toAccountData = purse.ting?.let {
                TransferMoneyData(
                    accountType = "Goal",
                    balance = purse.balance,
                    purseTing = it
                )
            }
            // The same two accounts swap roles by direction. When not transferring from main, the
            // purse is the source, so its balance becomes the limit that checkTransfer enforces.
            if (state.value.isTransferFromMain) {
                updateState {
                    copy(
                        fromAccountData = fromAccountData,
                        toAccountData = toAccountData,
                        transferType = TransferType.CARD_TO_PURSE.type()
                    )
                }
            } else {
                updateState {
                    copy(
                        fromAccountData = toAccountData,
                        toAccountData = fromAccountData,
                        transferType = TransferType.PURSE_TO_CARD.type()
                    )
                }
            }

        }
    }

    fun checkTransfer(amount: Double) {
        // Example with a source balance of 50: an amount of 0 gives the invalid-amount event, 60
        // gives the exceeding event, and 50 starts the transfer.
        val availableAmount = state.value.fromAccountData?.balance?.toDouble() ?: return
        if (amount <= 0) {
            sendEvent(SavingsTransferEvent.OnInvalidAmountError)
        } else if (amount > availableAmount) {
            sendEvent(SavingsTransferEvent.OnExceedingAmountError)
        } else {
            transferMoney(amount)
        }
    }

    /**
     * Returns the collecting Job so the caller can cancel the balance request.
     */
    fun getCardBalance(): Job =
        apiService.getCardBalanceFlow()
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach { it ->
                updateCardBalance(it.balance)
            }
            .catch {
                sendEvent(
                    SavingsTransferEvent.SavingsTransferError(
                        it
                    )
                )
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun updateIsTransferFromMain(isTransferFromMain: Boolean) {
        updateState {
            copy(
                isTransferFromMain = isTransferFromMain
            )
        }
    }

    fun updatePurseData(pursesResponseData: PursesResponseData) {
        updateState {
            copy(
                pursesResponseData = pursesResponseData
            )
        }
    }

    /**
     * The logout event is sent only after apiService.logout returns.
     */
    fun logout() = viewModelScope.launch(dispatchers.io) {
        apiService.logout()
        sendEvent(SavingsTransferEvent.Logout)
    }
}
