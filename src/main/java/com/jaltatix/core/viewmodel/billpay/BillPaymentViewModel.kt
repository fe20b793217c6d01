/*
 * Drives a bill payment screen. It keeps the recipient, amount, memo, send-on date, fee, balance
 * and loading flag in an immutable state changed through copy, and reports outcomes to the view as
 * one-off events. Network calls run as ApiService flows on the io dispatcher. Where they are
 * wrapped, they raise showLoading on start, lower it on completion and turn a thrown error into
 * BillPaymentError. Each edit to the amount, memo or date re-runs updateSaveButtonState. Paying
 * needs a recipient with a ting in state first, so getRecipient must succeed before
 * onSaveButtonPressed or payBill do anything.
 */
package com.jaltatix.core.viewmodel.billpay

import androidx.lifecycle.viewModelScope

import com.jaltatix.api.client.model.BillPayee
import com.jaltatix.api.client.model.BillPayeeAccountType
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.nextBusinessDay
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.utils.BillPaymentConfirmation
import com.jaltatix.core.viewmodel.MviBaseViewModel

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.zip

import org.threeten.bp.LocalDate

class BillPaymentViewModel(
    private val apiService: ApiService,
    private val preferenceService: PreferenceService,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<BillPaymentViewModelState, BillPaymentEvent>(
    BillPaymentViewModelState(),
) {

    /**
     * Enables save only when a recipient ting, a date and an amount above zero but not above the
     * balance are all set, then relaxes the amount rule for dates other than localDate. Example:
     * balance 50, amount 80, date tomorrow gives isAmountValid false, but the second branch sets
     * the flag to isRecipientSet and clears the error. With today's date, the error carries the
     * formatted 50 and save stays off. Both parameters default to live values, and callers can
     * pass fixed ones.
     */
    fun updateSaveButtonState(
        currentState: BillPaymentViewModelState = state.value,
        localDate: LocalDate = LocalDate.now(),
    ) {
        val isRecipientSet: Boolean =
            (
                currentState.recipient?.ting != null
            )
        val isAmountValid: Boolean =
            currentState.amount > 0 &&
                currentState.amount <= currentState.currentAvailableBalance

        // future scheduled payments can be greater than the current balance
        val isBalanceChecked: Boolean = currentState.amount > currentState.currentAvailableBalance

        val isDateValid: Boolean = currentState.sendOnDate != null
        val isSetupValid: Boolean = isRecipientSet && isAmountValid && isDateValid

        var isSaveButtonEnabled: Boolean = isSetupValid

        // --- Balance checked ---
        if (isBalanceChecked && currentState.sendOnDate == localDate) {
            // No payments for *this day only* if balance is not enough
            val formattedBalance = MoneyUtil.formatAmountNoCurrency(currentState.currentAvailableBalance)
            sendEvent(BillPaymentEvent.OnAmountError(formattedBalance))
        } else if (isBalanceChecked && currentState.sendOnDate != localDate) {
            // Scheduled payments in the future are OK if balance is not enough
            if (currentState.sendOnDate != null) {
                // This is reached only when a date is set. With no date this branch sends no
                // event, so an earlier amount error stays shown, and save stays off through
                // isDateValid.
                isSaveButtonEnabled = isRecipientSet
                sendEvent(BillPaymentEvent.OnAmountError(null))
            }
        } else {
            // Balance cleared
            sendEvent(BillPaymentEvent.OnAmountError(null))
        }

        updateState { copy(isSaveEnabled = isSaveButtonEnabled) }
    }

    /**
     * validatePayment sends the matching error event when a check fails. On success, the fee
     * forwarded comes from live state, not from the passed currentState.
     */
    fun validateAndContinue(
        currentState: BillPaymentViewModelState = state.value,
        localDate: LocalDate = LocalDate.now(),
    ) {
        if (validatePayment(currentState)) {
            sendEvent(BillPaymentEvent.OnLimitFetched(state.value.fee))
        }
    }

    /**
     * Consumes one-shot flags stored in preferences. Each set flag emits its event and is then
     * reset to false, so the message is shown once rather than on every call.
     */
    fun checkIfPhoneOrEmailRequestSent() {
        if (preferenceService.isEmailRequestSent) {
            sendEvent(BillPaymentEvent.OnEmailRequestSent)
            preferenceService.isEmailRequestSent = false
        }
        if (preferenceService.isPhoneRequestSent) {
            sendEvent(BillPaymentEvent.OnPhoneRequestSent(preferenceService.contenfulPhoneNumberMessage.toString()))
            preferenceService.isPhoneRequestSent = false
        }
    }

    /**
     * Resets only the entered fields; fee, balance, isNewPayeeAdded and isSaveEnabled keep their
     * values.
     */
    fun clearData() {
        updateState {
            copy(
                recipient = null,
                amount = 0.0,
                memo = "",
                sendOnDate = null,
            )
        }
    }

    // get current balance
    fun getBalances() =
        apiService.getBalancesFlow()
            .mapNotNull { response ->
                response.data?.balances?.card
            }.onEach { balance ->
                setState { copy(currentAvailableBalance = balance) }
            }.catch {
                // mapNotNull drops responses without a card balance, so the stored balance keeps
                // its last value. A thrown error ends collection and is reported as an event.
                sendEvent(BillPaymentEvent.BillPaymentError(it))
            }.flowOn(dispatchers.io).launchIn(viewModelScope)

    /**
     * Returns null without a request when the payee has no ting. Each limit emission stores the
     * payee, the flag and the fee before updateSaveButtonState runs, and that order matters
     * because the check reads state.value.
     */
    fun getRecipient(
        payee: BillPayee,
        isNewPayeeAdded: Boolean,
    ) =
        payee.ting?.let {
            apiService.getBillPayeeLimitFlow(
                it,
            ).onStart {
                setState { copy(showLoading = true) }
            }.onCompletion {
                setState { copy(showLoading = false) }
            }.onEach { limit ->
                setState { copy(recipient = payee, isNewPayeeAdded = isNewPayeeAdded, fee = limit.fee) }
            }.onEach {
                sendEvent(BillPaymentEvent.OnFeeFetched(it.fee))
            }.onEach {
                updateSaveButtonState()
            }.catch {
                sendEvent(BillPaymentEvent.BillPaymentError(it))
            }.flowOn(dispatchers.io).launchIn(viewModelScope)
        }

    /**
     * A null balance is stored as 0.0 rather than skipped, so any positive amount then counts as
     * over balance in updateSaveButtonState.
     */
    fun loadBalance() =
        apiService.getCardBalanceFlow()
            .map { it.balance ?: 0.0 }
            .onEach { balance ->
                setState { copy(currentAvailableBalance = balance) }
            }.catch {
                sendEvent(BillPaymentEvent.BillPaymentError(it))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * LogoutUser is sent only after apiService.logout returns; if that call throws, the event is
     * not sent.
     */
    fun logout() =
        viewModelScope.launch(dispatchers.io) {
            apiService.logout()
            sendEvent(BillPaymentEvent.LogoutUser)
        }

    fun logoutUser() = logout()

    /**
     * Fetches the payee limit again rather than using the stored fee and forwards the fresh fee.
     * It does nothing when state has no recipient ting.
     */
    fun onSaveButtonPressed() =
        state.value.recipient?.ting?.let { it ->
            apiService.getBillPayeeLimitFlow(
                it,
            ).onStart {
                setState { copy(showLoading = true) }
            }.onCompletion {
                setState { copy(showLoading = false) }
            }.onEach { limit ->
                sendEvent(BillPaymentEvent.OnLimitFetched(limit.fee))
            }.catch {
                sendEvent(BillPaymentEvent.BillPaymentError(it))
            }.flowOn(dispatchers.io).launchIn(viewModelScope)
        }

    /**
     * zip emits only when both flows have produced an element, pairing them in order, so a limit
     * flow that emits nothing yields no confirmation. Amount, memo and date are read from state
     * when the call is made, and a missing date falls back to today.
     */
    fun payBill() =
        state.value.recipient?.ting?.let { payeeTing ->

            // pairs the payee's fee with the payment response
            val resultFlow =
                apiService.getBillPayeeLimitFlow(
                    payeeTing,
                ).zip(
                    apiService.sendBillPaymentFlow(
                        payeeTing = payeeTing,
                        amount = state.value.amount,
                        memo = state.value.memo,
                        sendOnDate = state.value.sendOnDate ?: LocalDate.now(),
                    ),
                ) { limit, response -> Pair(limit.fee, response) }

            resultFlow.onStart {
                setState { copy(showLoading = true) }
            }.onCompletion {
                setState { copy(showLoading = false) }
            }.onEach {
                val billPayment = it.second.billPayment
                val recipientBillPayee = billPayment.recipient

                // Only non-certified payees with a scheduled date get a due date
                val scheduledDate = billPayment.scheduledDate
                val dueBy: LocalDate?
                if (recipientBillPayee?.accountType != BillPayeeAccountType.CERTIFIED &&
                    scheduledDate != null
                ) {
                    val baseDate = billPayment.scheduledDate ?: LocalDate.now()
                    // A due date is derived from the scheduled date through nextBusinessDay with
                    // 7. Certified payees and payments without a scheduled date get null instead.
                    dueBy = scheduledDate.nextBusinessDay(7, baseDate)
                } else {
                    dueBy = null
                }

                // Fees of zero or below become null: 0.0 is sent as null while 1.5 stays 1.5.
                val fee = if (it.first > 0) it.first else null

                // The memo is read from state when the response arrives, so an edit made while the
                // request runs appears here but not in the payment that was sent.
                sendEvent(
                    BillPaymentEvent.OnPaymentSuccessful(
                        BillPaymentConfirmation(
                            amount = billPayment.amount,
                            recipientTing = payeeTing,
                            paymentTing = billPayment.paymentTing,
                            fee = fee,
                            name = recipientBillPayee?.displayName,
                            date = billPayment.scheduledDate,
                            deliveryBy = dueBy,
                            confirmationNumber = billPayment.confirmationNumber,
                            memo = state.value.memo,
                        ),
                    ),
                )
            }.catch {
                sendEvent(BillPaymentEvent.BillPaymentError(it))
            }.flowOn(dispatchers.io).launchIn(viewModelScope)
        }

    /**
     * Allows dates from today through twelve months ahead, opening on the chosen date or on today
     * when none is set.
     */
    fun showSendOnPicker() {
        val today = LocalDate.now()
        sendEvent(
            BillPaymentEvent.UpdateSendOnDate(
                datePickerData =
                DatePickerData(
                    current = state.value.sendOnDate ?: today,
                    min = today,
                    max = LocalDate.now().plusMonths(12),
                ),
            ),
        )
    }

    /**
     * Writes the amount, then rechecks the save button against the new state.
     */
    fun updateAmount(updatedAmount: Double) {
        updateState { copy(amount = updatedAmount) }
        updateSaveButtonState()
    }

    fun updateMemo(updatedMemo: String) {
        updateState { copy(memo = updatedMemo) }
        updateSaveButtonState()
    }

    /**
     * The state write and the recheck run in order inside one coroutine on viewModelScope.
     */
    fun updateSendOnDate(date: LocalDate) {
        viewModelScope.launch {
            setState { copy(sendOnDate = date) }
            updateSaveButtonState()
        }
    }

    /**
     * Checks run in a fixed order, and only the first failure emits its event. Example: amount 0.5
     * fails the minimum of 1.0, and amount 3 with fee 5 fails for being below the fee. A negative
     * balance blocks payment, and the amount is not compared with the balance here.
     */
    internal fun validatePayment(currentState: BillPaymentViewModelState): Boolean {
        val recipientTing = currentState.recipient?.ting
        when {
            recipientTing == null -> {
                sendEvent(BillPaymentEvent.OnRecipientError)
                return false
            }

            currentState.sendOnDate == null -> {
                sendEvent(BillPaymentEvent.OnDateError)
                return false
            }

            currentState.amount < 1.0 || currentState.amount < currentState.fee -> {
                sendEvent(BillPaymentEvent.OnAmountError(""))
                return false
            }

            currentState.currentAvailableBalance < 0 -> {
                sendEvent(BillPaymentEvent.OnBalanceProtectionActiveError)
                return false
            }

            else -> {
                return true
            }
        }
    }
}
