/*
 * The view model runs a send-money screen. It loads a recipient, transfer info, help content, a
 * banner and the balance through ApiService and ContentfulClient flows, keeps recipient, amount,
 * message, method and balance in SendMoneyViewModelState, and reports results to the UI as
 * SendMoneyEvent values. Each flow runs its upstream operators on the io dispatcher and is
 * launched in viewModelScope, returning the Job. Amount, message and recipient must already be in
 * state before validation, the save-button update or sendMoney reads them, and the confirmation is
 * built from state read when the send response arrives.
 */
package com.jaltatix.core.viewmodel.sendmoney

import androidx.lifecycle.viewModelScope

import com.jaltatix.api.client.infrastructure.ApiException
import com.jaltatix.api.client.model.ACHRecipient
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.model.getDisplayInfo
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.ResourceService
import com.jaltatix.core.utils.ACHPaymentMethod
import com.jaltatix.core.utils.SendMoneyConfirmation
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.coreui.R

import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

internal class SendMoneyViewModel(
    private val apiService: ApiService,
    private val contentfulClient: ContentfulClient,
    private val dispatchers: DispatcherProvider,
    private val resourceService: ResourceService,
) : MviBaseViewModel<SendMoneyViewModelState, SendMoneyEvent>(initialState = SendMoneyViewModelState()) {

    suspend fun setRecipient(recipient: ACHRecipient?) {
        setState {
            copy(recipient = recipient)
        }
    }

    /**
     * Each response first emits OnRecipientLoaded and then stores the recipient. onCompletion sits
     * upstream of catch, so showLoading is cleared on failure as well as on success, before the
     * error becomes SendMoneyError.
     */
    fun getRecipient(ting: String) = apiService.getSendMoneyRecipientFlow(ting)
        .onStart {
            setState {
                copy(showLoading = true)
            }
        }.onCompletion {
            setState {
                copy(showLoading = false)
            }
        }
        .onEach { response ->
            sendEvent(SendMoneyEvent.OnRecipientLoaded(response.data.recipient))
            setRecipient(recipient = response.data.recipient)
        }
        .catch { exception ->
            sendEvent(SendMoneyEvent.SendMoneyError(exception))
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * The emitted values are not used here; only the loading flag and any SendMoneyError reach the
     * UI.
     */
    internal fun loadSendMoneyInfo() = apiService.getSendMoneyInfoFlow()
        .onStart {
            setState {
                copy(showLoading = true)
            }
        }.onCompletion {
            setState {
                copy(showLoading = false)
            }
        }
        .catch { exception ->
            sendEvent(SendMoneyEvent.SendMoneyError(exception))
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * Failures are swallowed by the empty catch with no event, so the UI only sees loading end.
     */
    fun getHelpScreen(contentfulId: String) =
        contentfulClient.getHelpScreenByIdFlow(contentfulId)
            .onStart {
                setState {
                    copy(showLoading = true)
                }
            }.onCompletion {
                setState {
                    copy(showLoading = false)
                }
            }
            .onEach { helpScreen ->
                sendEvent(SendMoneyEvent.OnHelpTopicLoaded(helpScreen))
            }
            .catch { }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * As with getHelpScreen, an error sends no event and just ends the loading state.
     */
    fun getACHBanner(achBannerInfo: String) = contentfulClient.getACHBannerInfoFlow(achBannerInfo)
        .onStart {
            setState {
                copy(showLoading = true)
            }
        }.onCompletion {
            setState {
                copy(showLoading = false)
            }
        }
        .onEach { achBannerInfo ->
            sendEvent(SendMoneyEvent.OnACHBannerLoaded(achBannerInfo))
        }
        .catch { }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun setCurrentAvailableBalance(currentAvailableBalance: Double) {
        updateState {
            copy(currentAvailableBalance = currentAvailableBalance)
        }
    }

    /**
     * Returns null and sends nothing when there is no recipient or it has no ting; amount and
     * message are read once, at call time.
     */
    fun sendMoney(isForPaidApp: Boolean = false) = state.value.recipient?.ting?.let {
        apiService.sendMoneyFlow(
            ting = it,
            amount = state.value.amount,
            headerMemo = state.value.message,
            param = isForPaidApp,
        )
            .onStart {
                setState {
                    copy(showLoading = true)
                }
            }.onCompletion {
                setState {
                    copy(showLoading = false)
                }
            }
            .onEach {
                // Clears any earlier error before the confirmation event is built from the same
                // response.
                setState {
                    copy(error = null)
                }
            }
            .onEach { response ->
                sendConfirmationEvent(response.data.achPayment.confirmation)
            }.catch { throwable ->
                sendEvent(SendMoneyEvent.SendMoneyError(throwable))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * shouldLogoutUser is set only after apiService.logout returns, so an exception there leaves
     * the flag unset.
     */
    fun logout() = viewModelScope.launch(dispatchers.io) {
        apiService.logout()
        setState {
            copy(shouldLogoutUser = true)
        }
    }

    /**
     * A recipient with no bank account is sent to editing with the current method. Otherwise the
     * confirm sheet gets the amount and message straight from state.
     */
    fun onSaveButtonPressed() {
        if (state.value.recipient?.bankAccount == null) {
            // Without bank details the recipient has to be edited first
            state.value.recipient?.ting?.let { ting ->
                sendEvent(SendMoneyEvent.ShowEditRecipient(ting, method = state.value.method))
            }
            return
        }

        MoneyUtil.formatAmountNoCurrency(state.value.amount)

        sendEvent(
            SendMoneyEvent.ShowConfirmTransferDetailsBottomSheet(
                recipient = state.value.recipient,
                amount = state.value.amount,
                message = state.value.message,
            ),
        )
    }

    /**
     * The amount check runs even after OnRecipientError. With no recipient,
     * onLyftSaveButtonPressed finds no ting and sends nothing, so only the error events reach the
     * UI.
     */
    fun validateAndContinue(limits: LimitDetails) {
        if (state.value.recipient == null) {
            sendEvent(SendMoneyEvent.OnRecipientError)
        }
        if (validateAmount(limits)) {
            onLyftSaveButtonPressed()
        }
    }

    /**
     * Checks run in a fixed order and the first failure wins: minimum amount, then transfer
     * limits, then balance. For example, an amount of 50 with limit24hAvailable 40 gets the limits
     * error even with a balance of 100. The defaults let callers pass explicit values instead of
     * state.
     */
    internal fun validateAmount(
        limits: LimitDetails,
        amount: Double = state.value.amount,
        currentAvailableBalance: Double = state.value.currentAvailableBalance,
    ): Boolean {
        // An amount of 0.5 stops here with the lower-limit message before any limit or balance
        // check.
        if (amount < 1) {
            sendEvent(
                SendMoneyEvent.OnAmountError(
                    showError = true,
                    errorMessage =
                        resourceService.getString(
                            R.string.send_money_amount_below_lower_limit_error,
                        ),
                ),
            )
            return false
        }

        // Reaching either count limit blocks the transfer whatever the amount; either amount limit
        // blocks it when exceeded.
        if (amount > limits.limit24hAvailable ||
            amount > limits.limit30dAvailable ||
            limits.limitCountReachedFor24h ||
            limits.limitCountReachedFor30d
        ) {
            sendEvent(
                SendMoneyEvent.OnAmountError(
                    showError = true,
                    errorMessage =
                        resourceService.getString(
                            R.string.send_money_limits_reached_error,
                        ),
                ),
            )
            return false
        }

        when {
            // A negative balance is tested before amount > balance because any amount would exceed
            // it, and it needs its own event instead of the generic amount message.
            currentAvailableBalance < 0 -> {
                sendEvent(SendMoneyEvent.OnBalanceProtectionActiveError)
                return false
            }

            amount > currentAvailableBalance -> {
                sendEvent(
                    SendMoneyEvent.OnAmountError(
                        showError = true,
                        errorMessage =
                            resourceService.getString(
                                R.string.send_money_amount_above_available_balance_error,
                            ),
                    ),
                )
                return false
            }

            else -> {
                // The success path sends showError false so that an earlier amount error is
                // cleared from the UI.
                sendEvent(
                    SendMoneyEvent.OnAmountError(
                        showError = false,
                        errorMessage = null,
                    ),
                )
                return true
            }
        }
    }

    /**
     * Only a rough check: with a balance of 20, an amount of 20 enables the button and 20.01 does
     * not. The minimum of 1 is enforced only in validateAmount, so 0.5 enables the button and is
     * rejected there.
     */
    fun updateSaveButtonState(messageLimit: Int) {
        val isRecipientEntered = state.value.recipient?.ting != null
        val isAmountValid =
            state.value.amount > 0.0 && state.value.amount <= state.value.currentAvailableBalance
        // The length is taken after trimming, so "  hi  " counts as 2 against messageLimit.
        val isMessageValid = state.value.message.trim().length <= messageLimit

        updateState {
            copy(
                isButtonEnabled =
                    isRecipientEntered && isAmountValid && isMessageValid,
            )
        }
    }

    /**
     * mapNotNull drops responses that have no card balance, so state keeps its previous balance.
     * Unlike the other loaders, this one does not toggle showLoading.
     */
    fun getBalances() = apiService.getBalancesFlow()
        .mapNotNull { balance ->
            balance.data?.balances?.card
        }.onEach {
            setCurrentAvailableBalance(currentAvailableBalance = it)
            // String.format with no locale uses the device default, so 12.5 becomes "12.50" or
            // "12,50" depending on the locale.
            sendEvent(SendMoneyEvent.OnCurrentAvailableBalanceFetched(String.format("%.2f", it)))
        }
        .catch { exception ->
            sendEvent(SendMoneyEvent.SendMoneyError(exception))
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun getCardBalance() = apiService.getCardBalanceFlow()
        .onStart {
            setState {
                copy(showLoading = true)
            }
        }.onCompletion {
            setState {
                copy(showLoading = false)
            }
        }
        .onEach {
            // A null balance is stored as 0.0. Any amount of 1 or more then fails validateAmount
            // with the above-balance message.
            setCurrentAvailableBalance(currentAvailableBalance = it.balance ?: 0.0)
            sendEvent(SendMoneyEvent.OnCurrentAvailableBalanceFetched(String.format("%.2f", it.balance ?: 0.0)))
        }
        .catch { exception ->
            sendEvent(SendMoneyEvent.SendMoneyError(exception))
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    suspend fun setAmount(amount: Double) {
        setState {
            copy(amount = amount)
        }
    }

    /**
     * A null message is stored as an empty string, so the trim and length check in
     * updateSaveButtonState never sees null.
     */
    suspend fun setMessage(message: String?) {
        setState {
            copy(
                message = message.orEmpty(),
            )
        }
    }

    /**
     * Runs in viewModelScope without the io dispatcher, unlike the network flows above.
     */
    fun handleApiException(ex: ApiException) = viewModelScope.launch {
        SendMoneyViewModel_handleApiException_1(ex, this@SendMoneyViewModel)
    }

    /**
     * Same bank-account branching as onSaveButtonPressed. This path ends in ShowConfirmationPopup
     * for the current method instead of the transfer-details sheet.
     */
    private fun onLyftSaveButtonPressed() {
        if (state.value.recipient?.bankAccount == null) {
            state.value.recipient?.ting?.let { ting ->
                sendEvent(SendMoneyEvent.ShowEditRecipient(ting, method = state.value.method))
            }
        } else {
            sendEvent(SendMoneyEvent.ShowConfirmationPopup(state.value.method))
        }
    }

    /**
     * For instant payments the account and routing numbers are left null. The name falls back to
     * an empty string and ownAccount to false when there is no recipient.
     */
    private fun sendConfirmationEvent(confirmationNumber: String) {
        val isInstant = state.value.method == ACHPaymentMethod.INSTANT
        val recipientName = state.value.recipient?.getDisplayInfo() ?: ""
        val accountNumber =
            if (!isInstant) state.value.recipient?.bankAccount?.accountNumber else null
        val routingNumber =
            if (!isInstant) state.value.recipient?.bankAccount?.routingNumber else null
        // The short ID "PST" maps through ZoneId.SHORT_IDS to America/Los_Angeles, so the
        // timestamp follows Pacific daylight time rather than a fixed offset.
        val date = ZonedDateTime.now(ZoneId.of("PST", ZoneId.SHORT_IDS))
        val amount = state.value.amount
        val memo = state.value.message
        val isOwnAccount = state.value.recipient?.ownAccount ?: false
        val confirmation =
            SendMoneyConfirmation(
                isInstant,
                amount,
                null,
                recipientName,
                date,
                memo,
                confirmationNumber,
                accountNumber,
                routingNumber,
                null,
                isOwnAccount,
            )
        sendEvent(SendMoneyEvent.OnSendMoneyConfirmation(confirmation))
    }

    /**
     * Lets the screen send an amount error with its own message, outside validateAmount.
     */
    fun sendEventSendMoneyEventOnAmountError(
        showError: Boolean,
        errorMessage: String?,
    ) {
        sendEvent(
            SendMoneyEvent.OnAmountError(
                showError = showError,
                errorMessage = errorMessage,
            ),
        )
    }

    /**
     * Lets the screen report a message-length error; updateSaveButtonState only disables the
     * button for that case.
     */
    fun sendEventSendMoneyEventOnMessageLimitExceededError(
        showError: Boolean,
        errorMessage: String?,
    ) {
        sendEvent(
            SendMoneyEvent.OnMessageLimitExceededError(
                showError = showError,
                errorMessage = errorMessage,
            ),
        )
    }

    /**
     * Passes the caller's limits and optional help topic straight to the bottom sheet event.
     */
    fun onTransactionLimitsIconPressed(
        limitDetails: LimitDetails,
        helpTopic: HelpTopic?,
    ) {
        sendEvent(
            SendMoneyEvent.ShowTransactionLimitsBottomSheet(
                limitDetails = limitDetails,
                helpTopic = helpTopic,
            ),
        )
    }
}
