/*
 * Drives a bank-transfer send screen by loading the card balance, transfer limits and recipients
 * through ApiService flows, keeping the amount and chosen recipient in state, and validating them
 * to decide whether the transfer button is enabled. Each loading flow runs on the io dispatcher
 * within viewModelScope. It sets the shared isLoading flag at start and clears it on completion,
 * writes its result into state, and reports failures as SendBankTransferError events. Validation
 * reads the balance and limits from state, so it gives meaningful results only after those flows
 * have stored them. Changing the amount or recipient reruns validation.
 */
package com.jaltatix.core.viewmodel.sendmoney

import androidx.lifecycle.viewModelScope

import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.UsdFormattedMoneyAmount
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel

import kotlinx.coroutines.Job

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take

class SendBankTransferViewModel(
    private val apiService: ApiService,
    private val preferenceService: PreferenceService,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<SendBankTransferViewModelState, SendBankTransferEvent>(
    SendBankTransferViewModelState()
) {

    /**
     * True only when the stored preference still asks for the disclaimer and this view model's
     * state has not yet marked it as displayed.
     */
    val displayBankTransferDisclaimer: Boolean
        get() = preferenceService.displayBankTransferDisclaimer && state.value.hasDisplayedBankTransferDisclaimer.not()

    fun bankTransferDisclaimerWasDisplayed() {
        updateState { this.copy(hasDisplayedBankTransferDisclaimer = true) }
    }

    fun acceptBankTransferDisclaimer() {
        // Persisted, so later instances also get false from displayBankTransferDisclaimer, unlike
        // the displayed flag, which lives only in state.
        preferenceService.displayBankTransferDisclaimer = false
    }

    fun clearRecipient() {
        updateState { this.copy(recipient = null) }
        // Reruns validation so the button turns off once the recipient is gone.
        validateValues()
    }

    fun setAmount(amount: Double) {
        updateState {
            // The new amount is passed in explicitly, because state.value.amount still holds the
            // previous value until this copy is applied.
            validateValues(amount)
            this.copy(amount = amount)
        }
    }

    fun setAmountError(error: String) {
        updateState {
            this.copy(amountError = error)
        }
    }

    // Checks the amount against the card balance, the minimum and the daily and monthly limits.
    internal fun validateValues(tempAmount: Double = state.value.amount) {
        val amount = tempAmount
        // The first matching rule wins, for example with a balance of 50, a daily limit of 30 and
        // an amount of 40, the result is AMOUNT_OVER_DAILY_LIMIT. An amount of 60 gives
        // AMOUNT_OVER_BALANCE, even though it also exceeds the daily limit.
        val aAmount: AmountError = when {
            amount > state.value.balanceAmount.amount -> AmountError.AMOUNT_OVER_BALANCE
            // Only fractions strictly between 0 and 1 land here. An amount of 0 falls through and
            // can yield NO_ERROR, and enableButton then keeps the button off.
            amount > 0 && amount < 1 -> AmountError.AMOUNT_BELOW_LIMIT
            // If limits are not loaded, each limit defaults to 0.0, so any positive amount within
            // the balance is reported as over the daily limit.
            amount > (state.value.limits?.daily?.balance ?: 0.0) -> AmountError.AMOUNT_OVER_DAILY_LIMIT
            amount > (state.value.limits?.monthly?.balance ?: 0.0) -> AmountError.AMOUNT_OVER_MONTHLY_LIMIT
            else -> AmountError.NO_ERROR
        }
        // Sent on every validation, including NO_ERROR, so observers can clear an earlier error.
        sendEvent(SendBankTransferEvent.SendBankTransferAmountError(aAmount))
        enableButton(amount, aAmount)
    }

    internal fun enableButton(amount: Double, amountError: AmountError) {
        updateState {
            // For example, an amount of 5.0 with no recipient selected stays disabled, as does 0.5
            // with a recipient.
            this.copy(transferButtonEnabled = (amount >= 1.0 && this.recipient != null && amountError == AmountError.NO_ERROR))
        }
    }

    /**
     * Because this is a getter, each read starts a new collection and returns a fresh Job.
     */
    val balanceDetails: Job
        get() = apiService.getBalancesFlow()
            .onStart {
                setState {
                    copy(
                        isLoading = true
                    )
                }
            }
            .onCompletion {
                setState {
                    copy(
                        isLoading = false
                    )
                }
            }
            .take(1).mapNotNull { it.data?.balances }.onEach { balances ->
                setState {
                    // Only the first balances emission is used because of take(1). A missing card
                    // balance is stored as 0.0, which makes any positive amount fail the balance
                    // check.
                    copy(
                        balanceAmount = UsdFormattedMoneyAmount(balances.card ?: 0.0)
                    )
                }
            }.catch {
                sendEvent(SendBankTransferEvent.SendBankTransferError(it))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    val sendMoneyTransferInfo: Job
        get() = apiService.getSendMoneyTransferInfoFlow()
            .onStart {
                setState {
                    copy(
                        isLoading = true
                    )
                }
            }
            .onCompletion {
                setState {
                    copy(
                        isLoading = false
                    )
                }
            }
            .onEach { response ->
                setState {
                    // A response without data sets limits to null, which makes validation treat
                    // both limits as 0.0.
                    copy(
                        limits = response.data?.limits
                    )
                }
            }
            .catch {
                sendEvent(SendBankTransferEvent.SendBankTransferError(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    val sendMoneyTransferRecipients: Job
        get() = apiService.listSendMoneyTransferRecipientsFlow()
            .onStart {
                setState {
                    copy(
                        isLoading = true
                    )
                }
            }
            .onCompletion {
                setState {
                    copy(
                        isLoading = false
                    )
                }
            }
            .onEach { response ->
                setState {
                    // Only the count of recipients is kept, and a null list counts as 0.
                    copy(
                        totalSendMoneyTransferRecipients = response.recipients?.size ?: 0
                    )
                }
            }
            .catch {
                sendEvent(SendBankTransferEvent.SendBankTransferError(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun getSendMoneyTransferRecipient(recipientTing: String): Job {
        return apiService.listSendMoneyTransferRecipientsFlow()
            .onStart {
                setState {
                    copy(
                        isLoading = true
                    )
                }
            }
            .onCompletion {
                setState {
                    copy(
                        isLoading = false
                    )
                }
            }
            .onEach { response ->
                setState {
                    // find yields null when no recipient matches recipientTing, so an earlier
                    // selection is cleared.
                    copy(
                        recipient = response.recipients?.find { recipient -> recipient?.recipientTing == recipientTing }
                    )
                }
                // Runs after the recipient is stored, so the button state reflects the lookup
                // result.
                validateValues()
            }
            .catch {
                sendEvent(SendBankTransferEvent.SendBankTransferError(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * The defaults are read from state at call time, so a call with no arguments sends the
     * currently selected recipient and amount.
     */
    fun sendMoneyTransfer(recipientTing: String = state.value.recipient?.recipientTing ?: "", amount: Double = state.value.amount) =
        apiService.sendMoneyTransferFlow(recipientTing, amount, 1)
            .onStart {
                setState {
                    copy(
                        isLoading = true
                    )
                }
            }
            .onCompletion {
                setState {
                    copy(
                        isLoading = false
                    )
                }
            }
            .onEach { response ->
                setState {
                    copy(
                        sendMoneySuccessTransfer = response.data
                    )
                }
                // Sent after sendMoneySuccessTransfer is stored, so observers can read the result
                // from state when they handle the event.
                sendEvent(SendBankTransferEvent.OnSendBankTransferSuccess)
            }
            .catch {
                sendEvent(SendBankTransferEvent.SendBankTransferError(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
}
