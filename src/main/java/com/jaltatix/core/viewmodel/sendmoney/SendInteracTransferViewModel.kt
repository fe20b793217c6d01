/*
 * Drives a screen for sending an Interac e-transfer: it loads the balance, fee, limits and
 * recipients through ApiService, checks the amount and message as they change, and sends or
 * cancels a transfer. Each network call is a flow that sets showLoading when it starts and clears
 * it when it completes, runs upstream on the io dispatcher, turns any failure into a
 * SendInteracTransferError event and is launched in viewModelScope. Validation reads the balance,
 * serviceFee and limits from state, so getBalanceDetails and getETransferDetails need to have
 * finished first; until then, amounts are checked against the initial state values. Validation
 * results are sent as events and also stored in isEnabled.
 */
package com.jaltatix.core.viewmodel.sendmoney

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.custom.Constants
import com.jaltatix.core.ext.UsdFormattedMoneyAmount
import com.jaltatix.core.ext.getDailyLimit
import com.jaltatix.core.ext.getMonthlyLimit
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.matchesRegex
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take

class SendInteracTransferViewModel internal constructor(
    private val apiService: ApiService,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<SendInteracTransferViewModelState, SendInteracTransferEvent>(
    SendInteracTransferViewModelState()
) {

    /**
     * The default takes the ting of the transfer stored by the last successful sendETransfer; if
     * there is none, an empty string is passed to the service.
     */
    fun cancelETransfer(transferTing: String = state.value.transferData?.transferTing.orEmpty()) =
        apiService.cancelETransferFlow(transferTing)
            .onStart {
                setState { copy(showLoading = true) }
            }
            .onCompletion {
                setState { copy(showLoading = false) }
            }.onEach {
                sendEvent(SendInteracTransferEvent.OnCancelInteracTransferSuccess)
            }.catch {
                sendEvent(SendInteracTransferEvent.SendInteracTransferError(it))
            }.flowOn(dispatchers.io).launchIn(viewModelScope)

    fun clearRecipient() {
        // Revalidates the fields, then turns the button off, since no recipient is chosen.
        updateState { copy(recipient = null) }
        validateValues()
        // This has to come after validateValues, because that call may have set isEnabled to true
        // through enableButton.
        updateState { copy(isEnabled = false) }
    }

    fun getBalanceDetails() =
        apiService.getBalancesFlow()
            .onStart {
                setState { copy(showLoading = true) }
            }
            .onCompletion {
                setState { copy(showLoading = false) }
            }.take(1).mapNotNull {
                it.data?.balances
            }.onEach { balances ->
                setState { copy(balanceAmount = UsdFormattedMoneyAmount(balances.card ?: 0.0)) }
            }.catch {
                sendEvent(SendInteracTransferEvent.SendInteracTransferError(it))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun getETransferDetails(recipientTing: String = state.value.recipient?.ting.orEmpty()) =
        apiService.getETransferInfoFlow(recipientTing)
            .onStart {
                setState { copy(showLoading = true) }
            }
            .onCompletion {
                setState { copy(showLoading = false) }
            }.onEach { response ->
                // Only the first two limits (daily and monthly) are used
                val limits = response.data?.info?.limits?.take(2).orEmpty()
                val newRecipientLimits = response.data?.info?.limitsNewRecipient
                updateState {
                    copy(
                        transferModel = response,
                        serviceFee = response.data?.info?.fee ?: 0.0,
                        newRecipientLimits = newRecipientLimits.orEmpty(),
                        limits = limits
                    )
                }
            }.catch {
                sendEvent(SendInteracTransferEvent.SendInteracTransferError(it))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun getETransferRecipient(recipientTing: String) =
        apiService.getETransferRecipient(recipientTing, true)
            .onStart {
                setState { copy(showLoading = true) }
            }
            .onCompletion {
                setState { copy(showLoading = false) }
            }.onEach { response ->
                setState { copy(recipient = response.data?.recipient) }
                // This revalidates once the recipient is loaded, because validateValues picks
                // newRecipientLimits or limits according to isNewRecipient.
                validateValues()
            }.catch {
                sendEvent(SendInteracTransferEvent.SendInteracTransferError(it))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun getETransferRecipientList() =
        apiService.getETransferRecipientListFlow()
            .onStart {
                setState { copy(showLoading = true) }
            }
            .onCompletion {
                setState { copy(showLoading = false) }
            }.onEach { response ->
                setState { copy(recipients = response.data?.recipients) }
            }.catch {
                sendEvent(SendInteracTransferEvent.SendInteracTransferError(it))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * The defaults are read from state when the call is made; a null message is sent as an empty
     * string.
     */
    fun sendETransfer(
        recipientTing: String = state.value.recipient?.ting.orEmpty(),
        amount: Double = state.value.amount,
        message: String? = state.value.message
    ) =
        apiService.sendETransferFlow(
            recipientTing,
            amount,
            message.orEmpty()
        )
            .onStart {
                setState { copy(showLoading = true) }
            }
            .onCompletion {
                setState { copy(showLoading = false) }
            }.onEach { response ->
                setState { copy(transferData = response.data) }
                // transferData is stored before the success event, so cancelETransfer's default
                // ting is already available when the screen reacts.
                sendEvent(SendInteracTransferEvent.OnSendInteracTransferSuccess)
            }.catch {
                sendEvent(SendInteracTransferEvent.SendInteracTransferError(it))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun setAmount(amount: Double) {
        updateState {
            // The new amount is passed in explicitly because state still holds the old amount
            // while this lambda runs; the message is read from state.
            validateValues(amount = amount)
            copy(amount = amount)
        }
    }

    fun setAmountError(error: String) {
        updateState { copy(amountError = error) }
    }

    fun setMessage(message: String) {
        updateState {
            validateValues(message = message)
            copy(message = message)
        }
    }

    fun setMessageError(error: String) {
        updateState { copy(messageError = error) }
    }

    fun setRecipientError(error: String) {
        updateState { copy(recipientError = error) }
        // Revalidating sends fresh error events and recomputes isEnabled.
        validateValues()
    }

    /**
     * The checks run in order and the first match wins. With a balance of 100, a fee of 1.5 and 50
     * available for the day: 0.5 gives AMOUNT_BELOW_LIMIT, 60 gives AMOUNT_OVER_DAILY_LIMIT, 99
     * gives AMOUNT_OVER_LIMIT_FEE because 1.5 + 99 > 100, and 40 gives NO_ERROR. A missing daily
     * or monthly limit becomes Double.MAX_VALUE, so that check can never fail.
     */
    private fun validateValues(amount: Double = state.value.amount, message: String = state.value.message) {
        val currentState = state.value
        val limits = if (currentState.isNewRecipient) currentState.newRecipientLimits else currentState.limits
        val availableDailyLimit = limits.getDailyLimit()?.available
        val availableMonthlyLimit = limits.getMonthlyLimit()?.available

        val amountErrorType = when {
            // Zero reports no error, but enableButton still keeps the button off because it
            // requires a positive amount.
            amount == 0.0 -> AmountError.NO_ERROR
            // The balance check comes before the minimum check, so 0.5 against a balance of 0.2
            // reports AMOUNT_OVER_BALANCE.
            amount > currentState.balanceAmount.amount -> AmountError.AMOUNT_OVER_BALANCE
            amount > 0.0 && amount < 1.0 -> AmountError.AMOUNT_BELOW_LIMIT
            amount > (availableDailyLimit ?: Double.MAX_VALUE) -> AmountError.AMOUNT_OVER_DAILY_LIMIT
            amount > (availableMonthlyLimit ?: Double.MAX_VALUE) -> AmountError.AMOUNT_OVER_MONTHLY_LIMIT
            currentState.serviceFee + amount > currentState.balanceAmount.amount -> AmountError.AMOUNT_OVER_LIMIT_FEE
            else -> AmountError.NO_ERROR
        }
        // Length is checked before characters. An empty message passes the pattern because it
        // accepts zero characters.
        val messageErrorType = when {
            message.length > Constants.MESSAGE_LIMIT -> MessageError.MESSAGE_OVER_LIMIT
            // Letters (including French accented ones), digits, spaces and basic punctuation only
            !message.matchesRegex(
                "^[a-zA-Z0-9\u00e1\u00e0\u00e2\u00e4\u00e8\u00e9\u00ea\u00eb\u00ee\u00ef\u00f4\u0153\u00f9\u00fb\u00fc\u00fa\u00ff\u00e7\u00c1\u00c0\u00c2\u00c4\u00c8\u00c9\u00ca\u00cb\u00ce\u00cf\u00d4\u0152\u00d9\u00db\u00dc\u00da\u0178\u00c7'\u2019.,*%():\\-, ]*$"
            ) -> MessageError.SPECIAL_CHARACTERS_NOT_ALLOWED
            else -> MessageError.NO_ERROR
        }

        // Both events are sent on every validation, even for NO_ERROR, so the screen always gets
        // the current result for both fields.
        sendEvent(SendInteracTransferEvent.SendInteracTransferAmountError(amountErrorType))
        sendEvent(SendInteracTransferEvent.SendInteracTransferMessageError(messageErrorType))

        enableButton(amount, amountErrorType, messageErrorType)
    }

    /**
     * The button is enabled only when the amount is positive and both the amount and message
     * results are NO_ERROR.
     */
    internal fun enableButton(amount: Double, amountError: AmountError, messageError: MessageError) {
        updateState {
            copy(
                isEnabled = amount > 0.0 &&
                    amountError == AmountError.NO_ERROR &&
                    messageError == MessageError.NO_ERROR
            )
        }
    }
}
