/*
 * Holds the send-money confirmation screen's state and fills it from a SendMoneyConfirmation
 * record. updateSendMoneyConfirmationData runs in viewModelScope. On null input it emits an error
 * event. Otherwise it passes each present field to an internal update method, each of which
 * replaces one state field through updateState and copy. It may then emit an own-account event.
 */
package com.jaltatix.core.viewmodel.sendmoney

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.utils.SendMoneyConfirmation
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.launch

class SendMoneyConfirmationViewModel constructor(
    private val dispatchers: DispatcherProvider,
) :
    MviBaseViewModel<SendMoneyConfirmationViewModelState, SendMoneyConfirmationEvent>(
            initialState = SendMoneyConfirmationViewModelState()
    ) {

    internal fun updateAmount(amount: String) = updateState { copy(amount = amount) }

    internal fun updateBalance(balance: Double) = updateState { copy(balance = balance) }

    internal fun updateBankAccount(bankAccount: String) = updateState { copy(bankAccount = bankAccount) }

    internal fun updateCardNumber(cardNumber: String) = updateState { copy(cardNumber = cardNumber) }

    internal fun updateConfirmationNumber(confirmationNumber: String) =
            updateState { copy(confirmationNumber = confirmationNumber) }

    internal fun updateDate(date: String) = updateState { copy(date = date) }

    internal fun updateMessage(message: String) = updateState { copy(message = message) }

    internal fun updateName(name: String) = updateState { copy(name = name) }

    internal fun updateRoutingNumber(routingNumber: String) = updateState { copy(routingNumber = routingNumber) }

    /**
     * Returns the launched Job. A field that is null in the confirmation leaves its earlier state
     * value in place rather than clearing it.
     */
    fun updateSendMoneyConfirmationData(confirmation: SendMoneyConfirmation?) =
            viewModelScope.launch {
                if (confirmation == null) {
                    sendEvent(SendMoneyConfirmationEvent.OnConfirmationError)
                    return@launch
                }

                // Only the presence of the raw amount is checked; the state stores formattedAmount
                // instead.
                if (confirmation.amount != null) updateAmount(confirmation.formattedAmount)

                confirmation.confirmationNumber?.let(SendMoneyConfirmationViewModel@ ::updateConfirmationNumber)

                // The state holds the date already converted by TimeUtils.toMediumDisplayDate, not
                // the raw value.
                confirmation.date?.let { updateDate(TimeUtils.toMediumDisplayDate(it)) }

                confirmation.name?.let(SendMoneyConfirmationViewModel@ ::updateName)

                confirmation.balance?.let { updateBalance(it.toDouble()) }

                confirmation.bankAccountNumber?.let(SendMoneyConfirmationViewModel@ ::updateBankAccount)

                confirmation.bankRoutingNumber?.let(SendMoneyConfirmationViewModel@ ::updateRoutingNumber)

                confirmation.cardNumber?.let(SendMoneyConfirmationViewModel@ ::updateCardNumber)

                confirmation.message?.let(SendMoneyConfirmationViewModel@ ::updateMessage)

                // This event is sent after the state updates above have been requested, and only
                // when isOwnAccount is true.
                if (confirmation.isOwnAccount) sendEvent(SendMoneyConfirmationEvent.OnRecipientOwnAccountLoaded)
            }

}
