/*
 * Backs an edit screen for a scheduled bill payment. loadPayment fills state from an existing
 * BillPayment, and the setters change amount, memo, payee and send date, then recompute whether
 * saving is allowed. getBillPayeeLimit fetches a fee, shows it in a popup and stores it in
 * limitFee, which payBill later adds to its confirmation summary. payBill and cancelBillPayment
 * both send paymentTing from state, so loadPayment or updatePaymentTing must set it before either
 * call. Each API call is a flow that sets showLoading around the request and turns failures into
 * BillPaymentEditError events.
 */
package com.jaltatix.core.viewmodel.billpay

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.BillPayee
import com.jaltatix.api.client.model.BillPayeeAccountType
import com.jaltatix.api.client.model.BillPayment
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.ext.nextBusinessDay
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.utils.BillPaymentCancellation
import com.jaltatix.core.utils.BillPaymentConfirmation
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.threeten.bp.LocalDate

class BillPaymentEditViewModel(
    private val apiService: ApiService,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<BillPaymentEditViewModelState, BillPaymentEditEvent>(
    BillPaymentEditViewModelState()
) {

    /**
     * The cancellation summary is built from the current state, not from the response.
     * onCompletion also runs after an error, so showLoading is cleared either way.
     */
    fun cancelBillPayment(): Job {
        // Because flowOn comes after onStart, onCompletion, onEach and catch, all of those steps
        // run on the io dispatcher, including the state updates.
        return apiService
            .cancelBillPaymentFlow(state.value.paymentTing)
            .onStart { updateState { it.copy(showLoading = true) } }
            .onCompletion { updateState { it.copy(showLoading = false) } }
            .onEach {
                // The event is sent once for each emitted response, and the response value itself
                // is ignored.
                sendEvent(
                    BillPaymentEditEvent.ConfirmBillCancellation(
                        BillPaymentCancellation(
                            state.value.amount,
                            state.value.billPayee.name,
                            state.value.sendOnDate,
                            null,
                            null
                        )
                    )
                )
            }
            .catch { sendEvent(BillPaymentEditEvent.BillPaymentEditError(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * Calls the API with ting, the value loadPayment copied from the payment's toTing, or an empty
     * string when that was null.
     */
    fun getBillPayeeLimit(): Job {
        return apiService
            .getBillPayeeLimitFlow(state.value.ting)
            .onStart {
                setState { it.copy(showLoading = true) }
            }
            .onCompletion {
                setState { it.copy(showLoading = false) }
            }
            .onEach { feeResource ->
                sendEvent(
                    BillPaymentEditEvent.ShowConfirmationPopup(feeResource.fee)
                )
                // The popup event is sent before limitFee is stored, so a handler reading state
                // straight away may still see the old fee.
                setState { state ->
                    state.copy(
                        limitFee = feeResource.fee
                    )
                }
            }
            .catch { error ->
                sendEvent(BillPaymentEditEvent.BillPaymentEditError(error))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * Null fields fall back to defaults: empty strings, an amount of 0.0, today's date and an
     * empty BillPayee. isButtonEnabled is not recomputed here, only by the setters.
     */
    fun loadPayment(payment: BillPayment) {
        updateState { vm ->
            vm.copy(
                ting = payment.toTing ?: "",
                paymentTing = payment.paymentTing ?: "",
                amount = payment.amount ?: 0.0,
                memo = payment.memo ?: "",
                sendOnDate = payment.scheduledDate ?: LocalDate.now(),
                billPayee = payment.recipient ?: BillPayee()
            )
        }
        // Amount, payee and memo are read back from state.value after the update, while the fee
        // and both dates come directly from payment, with 0.0 when feeAmount is null.
        sendEvent(
            BillPaymentEditEvent.OnPaymentLoaded(
                state.value.amount,
                state.value.billPayee,
                state.value.memo,
                payment.feeAmount ?: 0.0,
                TimeUtils.toFullDisplayDate(payment.scheduledDate ?: LocalDate.now()),
                // Without a scheduled date, fall back to the next business day from today
                payment.scheduledDate
                    ?: LocalDate.now().nextBusinessDay(7L, payment.scheduledDate ?: LocalDate.now())
            )
        )
    }

    /**
     * LogoutUser is sent only after apiService.logout() returns; if it throws, the coroutine ends
     * and no event is sent.
     */
    fun logout(): Job {
        return viewModelScope.launch(dispatchers.io) {
            apiService.logout()
            sendEvent(BillPaymentEditEvent.LogoutUser)
        }
    }

    @SuppressLint("CheckResult")
    fun payBill(): Job {
        // A null sendOnDate is sent as today's date.
        return apiService
            .editBillPaymentFlow(
                state.value.paymentTing,
                state.value.amount,
                state.value.memo,
                state.value.sendOnDate ?: LocalDate.now()
            )
            .onStart { updateState { it.copy(showLoading = true) } }
            .onCompletion { updateState { it.copy(showLoading = false) } }
            .onEach {
                // A limitFee of 0.0 or less becomes null, so the summary only shows a fee once
                // getBillPayeeLimit has stored a positive one; for example, 1.5 passes through
                // unchanged.
                val fee = state.value.limitFee.takeIf { it > 0 }
                val paymentConfirmation = it.billPayment
                // The extra future date is computed only for a CUSTOM payee account type with a
                // non-null scheduledDate; every other case leaves it null.
                val scheduledFutureDate =
                    if (
                        paymentConfirmation.recipient?.accountType == BillPayeeAccountType.CUSTOM &&
                        paymentConfirmation.scheduledDate != null
                    ) paymentConfirmation.scheduledDate?.nextBusinessDay(
                        7L,
                        paymentConfirmation.scheduledDate ?: LocalDate.now()
                    ) else null
                // Amount, payee name and dates come from the server's returned payment, but the
                // memo comes from local state.
                sendEvent(
                    BillPaymentEditEvent.ConfirmBillPayment(
                        BillPaymentConfirmation(
                            paymentConfirmation.amount,
                            null,
                            null,
                            fee,
                            paymentConfirmation.recipient?.displayName,
                            paymentConfirmation.scheduledDate,
                            scheduledFutureDate,
                            it.billPayment.confirmationNumber,
                            state.value.memo
                        )
                    )
                )
            }
            .catch { sendEvent(BillPaymentEditEvent.BillPaymentEditError(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * Each setter writes one field first, so updateSaveButtonState, which reads state.value, sees
     * the new value.
     */
    fun setAmount(value: Double) {
        updateState { it.copy(amount = value) }

        updateSaveButtonState()
    }

    fun setMemo(value: String) {
        updateState { it.copy(memo = value) }

        updateSaveButtonState()
    }

    fun setRecipient(recipient: BillPayee) {
        updateState { it.copy(billPayee = recipient) }

        updateSaveButtonState()
    }

    fun setSendOn(value: LocalDate) {
        updateState { it.copy(sendOnDate = value) }

        updateSaveButtonState()
    }

    /**
     * This does not recompute isButtonEnabled, because paymentTing is not one of its checks.
     */
    fun updatePaymentTing(paymentTing: String) {
        updateState { it.copy(paymentTing = paymentTing) }
    }

    /**
     * Saving is enabled only when all three checks pass; for example, a payee with a ting and a
     * send date but an amount of 0.0 leaves the button disabled.
     */
    fun updateSaveButtonState() {
        // The payee counts as chosen when its ting is non-null; an empty string still passes this
        // check.
        val hasRecipient = state.value.billPayee.ting != null
        val hasValidAmount = state.value.amount > 0.0
        val hasSendOnDate = state.value.sendOnDate != null

        updateState { it.copy(isButtonEnabled = hasRecipient && hasValidAmount && hasSendOnDate) }
    }
}
