/*
 * Drives a screen that sends money to a recipient card: it loads the recipient card and available
 * balance, checks the typed amount, shows the fee in a confirmation sheet, then submits the
 * transfer. Each network or content call is a flow that raises isLoading around itself, writes
 * results into the shared state and sends one-off events for the UI. The amount, fee fraction,
 * balance and card live in that state. The send path expects setFeePercentage, getCardBalance and
 * loadOCTCard to have filled them before updateAmount and onSaveButtonPressed run.
 */
package com.jaltatix.core.viewmodel.sendmoney

import androidx.lifecycle.viewModelScope

import com.jaltatix.api.client.infrastructure.ApiException
import com.jaltatix.api.client.model.OCTCard
import com.jaltatix.api.client.model.displayInfo
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.model.errorBody
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.utils.SendMoneyOCTConfirmation
import com.jaltatix.core.viewmodel.MviBaseViewModel

import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

import timber.log.Timber

class SendMoneyOCTViewModel(
    private val apiService: ApiService,
    private val contentfulClient: ContentfulClient,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<SendMoneyOCTViewModelState, SendMoneyOCTEvent>(SendMoneyOCTViewModelState()) {

    /**
     * The card is saved to state before OnOCTCardLoaded is sent, so anything reacting to the event
     * can already read it. Failures become SendMoneyError events. flowOn moves every operator
     * above it onto the io dispatcher, including these state updates, and launchIn collects in
     * viewModelScope.
     */
    fun loadOCTCard(recipientCardTing: String) = apiService.getSendMoneyOCTCard(
        recipientCardTing
    ).onStart {
         setState { copy(isLoading = true) }
    }.onCompletion{
         setState { copy(isLoading = false) }
    }.onEach {
        setOCTCard(it.data)
        sendEvent(SendMoneyOCTEvent.OnOCTCardLoaded(it.data))
    }.catch {
        sendEvent(SendMoneyOCTEvent.SendMoneyError(it))
    }.flowOn(dispatchers.io).launchIn(viewModelScope)

    /**
     * Only stores the balance; no event is sent, so the UI learns of it through state. Errors
     * reuse SendMoneyError.
     */
    fun getCardBalance() = apiService.getCardBalanceFlow(
    ).onStart {
         setState { copy(isLoading = true) }
    }.onCompletion{
         setState { copy(isLoading = false) }
    }.onEach {
        setCurrentAvailableBalance(it.balance)
    }.catch {
        sendEvent(SendMoneyOCTEvent.SendMoneyError(it))
    }.flowOn(dispatchers.io).launchIn(viewModelScope)

    fun handleApiException(ex: ApiException) = viewModelScope.launch{
        val errorBody = ex.errorBody
        // Falls back to code 0 when there is no error body, no errors list, an empty list or a
        // null code.
        val errorCode = errorBody?.errors?.firstOrNull()?.code
        errorCode?.let {
            sendEvent(SendMoneyOCTEvent.ShowSendMoneyOCTErrorScreen(it.toInt()))
        } ?: sendEvent(SendMoneyOCTEvent.ShowSendMoneyOCTErrorScreen(0))
    }

    /**
     * Unlike the card and balance loads, failures here are only logged, so the UI gets no error
     * event.
     */
    fun loadLegalTopic(contentfulId: String) = contentfulClient
        .getLegalTopicByIdFlow(contentfulId)
        .onStart {
            updateState { copy(isLoading = true) }
        }
        .onCompletion {
            updateState { copy(isLoading = false) }
        }
        .onEach {
            sendEvent(SendMoneyOCTEvent.OnLegalTopicLoaded(it))
        }
        .catch {
            Timber.e(it)
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun sendEventSendMoneyEventOnAmountError(showError: Boolean, errorMessage: String?) =
    sendEvent(
        SendMoneyOCTEvent.OnAmountError(
            showError, errorMessage
        )
    )

    /**
     * substring(amount.indices) returns the whole string. Commas and dollar signs are stripped:
     * "$1,250.50" gives 1250.5. Blank or unparsable text gives 0.0 instead of throwing.
     */
    fun parseAmountTextToDouble(amount: String): Double {
        return try {
            if(amount.isNotBlank()) {
                amount.substring(
                    amount.indices
                ).replace(",", "").replace("$", "").toDouble()
            } else 0.0
        } catch (ex: NumberFormatException) {
            0.0
        }
    }

    internal fun isNotValidAmountEntryIncludingFees(
        currentState: SendMoneyOCTViewModelState = state.value
    ): Boolean {
        // feePercentage is already a fraction (see setFeePercentage). For amount 100 and 0.025,
        // the fee is 2.5 and the total is 102.5, which fails against a balance of 102.
        val calculatedFeeAmount = currentState.amount * currentState.feePercentage
        val amountPlusFees = currentState.amount + calculatedFeeAmount
        if(amountPlusFees > currentState.currentAvailableBalance) {
            sendEvent(SendMoneyOCTEvent.OnTransactionAmountFeeExceededError)
            return true
        }
        return false
    }

    /**
     * Checks amount plus fee against the balance first. updateSaveButtonState compares the amount
     * alone, so an enabled button can still stop here.
     */
    fun onSaveButtonPressed() = viewModelScope.launch{
        if(isNotValidAmountEntryIncludingFees()) {
            return@launch
        }
        val currentState = state.value
        val calculatedFeeAmount = currentState.amount * currentState.feePercentage
        val calculatedFeeAmountFormatted = MoneyUtil.formatAmountNoCurrency(calculatedFeeAmount)
        val amountFormatted = MoneyUtil.formatAmountNoCurrency(currentState.amount)

        sendEvent(
            SendMoneyOCTEvent.ShowConfirmTransferDetailsBottomSheet(
                currentState.octCard,
                amountFormatted,
                calculatedFeeAmountFormatted
            )
        )
    }

    fun onTransactionLimitsIconPressed(
        limitDetails: LimitDetails,
        helpTopic: HelpTopic?
    ) {
        sendEvent(
            SendMoneyOCTEvent.ShowTransactionLimitsBottomSheet(
                limitDetails, helpTopic, state.value.octCard.isCardNew
            )
        )
    }

    /**
     * validateAmountEntry and updateSaveButtonState receive the newly parsed amount explicitly,
     * because state.value may still hold the previous amount while this block runs.
     */
    fun updateAmount(amountText: String) {
        val amount = parseAmountTextToDouble(amountText)
        updateState {
            validateAmountEntry(amount)
            updateSaveButtonState(amount)
            copy(
                amount = amount
            )
        }
    }

    internal fun updateSaveButtonState(amount: Double,
                                       currentState: SendMoneyOCTViewModelState = state.value) {
        val isRecipientSet = currentState.octCard.recipientCardTing != null
        // Minimum is 1.00 and maximum is the whole balance, inclusive. For example, 0.50 or
        // anything above the balance disables the button.
        val isAmountInRange = (amount >= 1.00 && amount <= currentState.currentAvailableBalance)
        updateState { copy(isSaveButtonEnabled = isRecipientSet && isAmountInRange) }
    }

    /**
     * Checks run in order and stop at the first failure. Above the balance gives the
     * insufficient-funds error. Between 0 and 1 gives the minimum error. Anything else, including
     * 0, clears the amount error.
     */
    internal fun validateAmountEntry(amount: Double, currentAvailableBalance: Double = state.value.currentAvailableBalance) {
        if(amount > currentAvailableBalance) {
            sendEvent(SendMoneyOCTEvent.OnInsufficientAvailableFundsError(currentAvailableBalance))
            return
        }
        if(amount > 0.0 && amount < 1.0) {
            // not accepting any amounts below 1
            sendEvent(SendMoneyOCTEvent.OnMinimunTransferAmountError)
            return
        }

        sendEventSendMoneyEventOnAmountError(
            false,
            null
        )
    }

    fun setFeePercentage(feePercentage: Double) {
        // Input is a percent, so 2.5 is stored as 0.025.
        updateState { copy(feePercentage = feePercentage / 100) }
    }

    fun setCurrentAvailableBalance(currentAvailableBalance: Double) {
        updateState { copy(currentAvailableBalance = currentAvailableBalance) }
    }

    fun setOCTCard(octCard: OCTCard) {
        updateState { copy(octCard = octCard) }
    }

    /**
     * isLoggedOut is set only after apiService.logout returns.
     */
    fun logout() = viewModelScope.launch(dispatchers.io){
        apiService.logout()
        updateState { copy(isLoggedOut = true) }
    }

    fun getHelpScreen(contentfulId: String) = contentfulClient
        .getHelpScreenByIdFlow(contentfulId)
        .onStart {
            updateState { copy(isLoading = true) }
        }
        .onCompletion {
            updateState { copy(isLoading = false) }
        }
        .onEach {
            sendEvent(SendMoneyOCTEvent.OnHelpTopicLoaded(it))
        }
        .catch {
            Timber.e(it)
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * currentState is read once at call time, so edits made while the request runs do not change
     * what is sent or shown. A missing recipient is sent as an empty string. The amount goes as
     * Double.toString, so 25 becomes "25.0".
     */
    fun sendMoney(
        currentState: SendMoneyOCTViewModelState = state.value,
        dateProvider: () -> ZonedDateTime = { ZonedDateTime.now(ZoneId.of("PST", ZoneId.SHORT_IDS)) }
    ) {
        apiService.sendMoneyOCTToCard(
            currentState.octCard.recipientCardTing ?: "",
            currentState.amount.toString()
        ).onStart {
            setState { copy(isLoading = true) }
        }.onCompletion {
            setState { copy(isLoading = false) }
        }.map {
            it.data
        }.map {
            SendMoneyOCTConfirmation(
                it.amount,
                it.fee,
                currentState.octCard.displayInfo,
                dateProvider(),
                it.confirmationCode
            )
        }.onEach {
            // The button stays disabled after a confirmation until updateSaveButtonState runs
            // again.
            setState { copy(isSaveButtonEnabled = false) }
            sendEvent(SendMoneyOCTEvent.OnSendMoneyConfirmation(it))
        }.catch{
            sendEvent(SendMoneyOCTEvent.SendMoneyError(it))
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)
    }

}
