/*
 * Runs the cash-out screen. It loads the user's primary payment method, derives masked account
 * digits and a fee whenever the selected method changes, checks the amount locally and then on the
 * server, and sends the cash-out. All data lives in the shared MviBaseViewModel state, and
 * navigation and failures leave as one-off events. The calls depend on order: validateCashOut and
 * sendCashOut read the amount, balance and payment method that the setters and
 * getPrimaryPaymentMethod stored earlier.
 */
package com.jaltatix.core.viewmodel.cashout

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.PaymentMethodType
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.model.CashOutRuleValidationException
import com.jaltatix.core.model.NoPrimaryPaymentMethodException
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.SessionManager
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class CashOutViewModel(
    private val apiService: ApiService,
    private val sessionManager: SessionManager,
    private val preferenceService: PreferenceService,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<CashOutViewModelState, CashOutViewModelEvent>(
        CashOutViewModelState(),
    ) {
    /**
     * Holds the fee request in flight, so that choosing another method cancels the older request
     * and its late result cannot overwrite the newer fee.
     */
    private var feeJob: Job? = null

    init {
        // Refresh the masked account digits and the fee whenever the selected payment method changes
        collectStateProperty(CashOutViewModelState::paymentMethod) { paymentMethod ->
            setState {
                // Only EFT and OCT methods yield digits and clear the missing flag. For example,
                // account "12345678" shows "678". Any other type or a null method gives an empty
                // string and leaves the flag as it was.
                copy(
                    maskedAccountNumber =
                        when (paymentMethod?.paymentMethodType) {
                            PaymentMethodType.EFT -> {
                                updateState { copy(paymentMethodMissing = false) }
                                paymentMethod.accountNumber?.takeLast(3) ?: ""
                            }

                            PaymentMethodType.OCT -> {
                                updateState { copy(paymentMethodMissing = false) }
                                paymentMethod.cardNumberMasked?.takeLast(3) ?: ""
                            }

                            else -> ""
                        },
                )
            }
            // Cancel before starting the next request. A null method or type starts no new fee
            // request and leaves the previous fee in state.
            feeJob?.cancel()
            feeJob = paymentMethod?.paymentMethodType?.let { getPaymentMethodFee(it.toString()) }
        }
    }

    /**
     * The enum name is lowercased, so EFT is requested as "eft". A response without data counts as
     * a fee of 0.0. Failures become CashOutError events, and isLoading is true only while the
     * request runs.
     */
    private fun getPaymentMethodFee(paymentMethodType: String) = apiService.getPaymentMethodFeeFlow(paymentMethodType.lowercase())
        .onStart { setState { copy(isLoading = true) } }
        .onCompletion { setState { copy(isLoading = false) } }
        .map { it.data?.applicableFees ?: 0.0 }
        .onEach { applicableFee ->
            setState { copy(paymentMethodFee = applicableFee) }
        }
        .catch { sendEvent(CashOutViewModelEvent.CashOutError(it)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * Returns true when no type is selected, and also records this in paymentMethodMissing so the
     * screen can flag it.
     */
    fun checkPaymentMethodSelection(): Boolean {
        updateState { copy(paymentMethodMissing = state.value.paymentMethodType == null) }
        return state.value.paymentMethodType == null
    }

    fun getCurrentIntegration() = preferenceService.currentIntegration

    /**
     * On success, stores the method and its type and marks a primary method as set. Changing
     * paymentMethod triggers the collector in init, which refreshes the masked digits and the fee.
     */
    fun getPrimaryPaymentMethod() =
        apiService.getPrimaryPaymentMethodFlow(sessionManager.userId)
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach { response ->
                setState {
                    copy(
                        paymentMethod = response.data?.paymentMethod,
                        paymentMethodType = response.data?.paymentMethod?.paymentMethodType,
                        isPrimaryPaymentMethodSet = true,
                    )
                }
            }
            .catch {
                // A NoPrimaryPaymentMethodException, whether thrown directly or wrapped as the
                // cause, only clears isPrimaryPaymentMethodSet and is logged. Every other failure
                // goes to the screen as CashOutError.
                when {
                    it is NoPrimaryPaymentMethodException -> {
                        setState { copy(isPrimaryPaymentMethodSet = false) }
                        Timber.e("User doesn't have a primary payment method set")
                    }
                    else ->
                        when ((it.cause as? NoPrimaryPaymentMethodException)) {
                            is NoPrimaryPaymentMethodException -> {
                                setState { copy(isPrimaryPaymentMethodSet = false) }
                                Timber.e("User doesn't have a primary payment method set")
                            }
                            else ->
                                sendEvent(
                                    CashOutViewModelEvent.CashOutError(
                                        it,
                                    ),
                                )
                        }
                }
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun getUserEmail() = preferenceService.userEmail ?: ""

    fun logout() =
        viewModelScope.launch(dispatchers.io) {
            apiService.logout()
            sendEvent(CashOutViewModelEvent.ShouldLogoutUser)
        }

    /**
     * Reads the amount and method type from state when called. With no method, an empty type
     * string is sent. Each emitted response triggers GoToSuccess.
     */
    fun sendCashOut() = apiService.sendCashOutFlow(
        state.value.amount,
        state.value.paymentMethod?.paymentMethodType?.name?.lowercase() ?: "",
    )
        .onStart { setState { copy(isLoading = true) } }
        .onCompletion { setState { copy(isLoading = false) } }
        .onEach { sendEvent(CashOutViewModelEvent.GoToSuccess) }
        .catch { sendEvent(CashOutViewModelEvent.CashOutError(it)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun sendOnPaymentMethodUpdated() {
        sendEvent(CashOutViewModelEvent.OnPaymentMethodUpdated)
    }

    fun setAmount(amount: Double) {
        updateState { copy(amount = amount) }
    }

    fun setCurrentAvailableBalance(balance: Double) {
        updateState { copy(currentAvailableBalance = balance) }
    }

    /**
     * An explicit selection clears the missing flag that checkPaymentMethodSelection or
     * validateCashOut may have set.
     */
    fun setPaymentMethodType(type: PaymentMethodType) {
        updateState { copy(paymentMethodMissing = false, paymentMethodType = type) }
    }

    /**
     * Checks in a fixed order: a method must be present, then the amount must not exceed the
     * balance, and only then is the server asked. For example, amount 120 with balance 100 gives
     * AMOUNT_EXCEEDS_AVAILABLE_BALANCE without a network call, while 100 with 100 goes on to the
     * server.
     */
    fun validateCashOut() {
        val value = state.value
        if (state.value.paymentMethod == null) {
            updateState { copy(paymentMethodMissing = true) }
        } else {
            if (value.amount > value.currentAvailableBalance) {
                sendEvent(
                    CashOutViewModelEvent.OnAmountError(
                        AmountError.AMOUNT_EXCEEDS_AVAILABLE_BALANCE,
                    ),
                )
            } else {
                apiService.validateCashOutFlow(value.amount)
                    .onStart { setState { copy(isLoading = true) } }
                    .onCompletion { setState { copy(isLoading = false) } }
                    .onEach { sendEvent(CashOutViewModelEvent.GoToConfirmation) }
                    .catch {
                        // A rule violation carries the server's message into the amount error. All
                        // other failures use the separate ValidateCashOutError event.
                        when (it) {
                            is CashOutRuleValidationException -> {
                                sendEvent(
                                    CashOutViewModelEvent.OnAmountError(
                                        AmountError.AMOUNT_RULE_VALIDATION_ERROR(it.msg),
                                    ),
                                )
                            }
                            else -> sendEvent(
                                CashOutViewModelEvent.ValidateCashOutError(
                                    it,
                                ),
                            )
                        }
                    }
                    .flowOn(dispatchers.io)
                    .launchIn(viewModelScope)
            }
        }
    }
}
