/*
 * Stores a pending bill payment in view state, submits it, and reports the outcome as one-shot
 * events. updateConfirmation must run before payBill, which requests the payee limit and the
 * payment, builds a new confirmation from both and sends it with OnPaymentSuccessful. The loading
 * flag is raised when that flow starts and lowered when it ends, on success or failure, and any
 * failure inside it becomes BillPaymentConfirmationError.
 */
package com.jaltatix.core.viewmodel.billpay

import androidx.lifecycle.viewModelScope

import com.jaltatix.api.client.model.BillPayeeAccountType
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.nextBusinessDay
import com.jaltatix.core.model.displayName
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.utils.BillPaymentConfirmation
import com.jaltatix.core.viewmodel.MviBaseViewModel

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

import org.threeten.bp.LocalDate

class BillPaymentConfirmationViewModel(
    private val apiService: ApiService,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<BillPaymentConfirmationViewModelState, BillPaymentConfirmationEvent>(initialState = BillPaymentConfirmationViewModelState()) {

    fun updateConfirmation(confirmation: BillPaymentConfirmation) =
        updateState { copy(confirmation = confirmation) }

    /**
     * LogoutUser is sent only after apiService.logout returns, so if that call throws, no event is
     * sent.
     */
    fun logout() =
        viewModelScope.launch(dispatchers.io) {
            apiService.logout()
            sendEvent(BillPaymentConfirmationEvent.LogoutUser)
        }

    fun logoutUser() = logout()

    /**
     * Returns null and does nothing when no confirmation is stored, otherwise the collecting Job.
     * Recipient, amount and memo must be non-null, and a missing date means today.
     */
    fun payBill() =
        state.value.confirmation?.let { confirmation ->
            val recipientTing = confirmation.recipientTing!!
            val getBillPayeeLimitFlow = apiService.getBillPayeeLimitFlow(recipientTing)
            val sendBillPaymentFlow = apiService.sendBillPaymentFlow(
                recipientTing,
                confirmation.amount!!,
                confirmation.memo!!,
                confirmation.date ?: LocalDate.now()
            )

            // zip pairs each limit with a payment response in order, so one result is built per
            // pair and the flow ends when either source ends.
            getBillPayeeLimitFlow
                .zip(sendBillPaymentFlow) { limit, billPaymentResponse -> Pair(limit, billPaymentResponse) }
                .onStart { setState {copy(showLoading = true) } }
                .onCompletion { setState {copy(showLoading = false) } }
                .onEach { (limit, billPaymentResponse) ->
                    val billPayment = billPaymentResponse.billPayment
                    val recipient = billPayment.recipient
                    // Certified payees get 5 days, and every other type, or a missing recipient,
                    // gets 10.
                    val days = when(recipient?.accountType) {
                        BillPayeeAccountType.CERTIFIED -> 5L
                        else -> 10L
                    }
                    // Only computed when the payment has a scheduled date
                    val expectedDate = billPayment.scheduledDate?.let { scheduledDate ->
                        scheduledDate.nextBusinessDay(
                            days,
                            billPayment.scheduledDate ?: LocalDate.now())
                    }

                    // A fee of zero or below is stored as null, so 0.0 becomes null while 1.5
                    // stays 1.5, and the memo comes from the stored confirmation.
                    BillPaymentConfirmation(
                        billPayment.amount,
                        billPayment.toTing,
                        billPayment.paymentTing,
                        limit.fee.takeIf { it > 0.0 },
                        recipient?.displayName,
                        billPayment.scheduledDate,
                        expectedDate,
                        billPayment.confirmationNumber,
                        confirmation.memo
                    ).also { confirmation ->
                        sendEvent(BillPaymentConfirmationEvent.OnPaymentSuccessful(confirmation))
                    }
                }.catch { exception ->
                    sendEvent(BillPaymentConfirmationEvent.BillPaymentConfirmationError(exception))
                }.flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        }


}
