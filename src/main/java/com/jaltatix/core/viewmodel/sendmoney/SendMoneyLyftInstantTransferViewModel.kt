/*
 * Drives the instant transfer screen: each public action either launches a coroutine or starts a
 * Flow pipeline in viewModelScope that turns showLoading on and off around an ApiService or
 * ContentfulClient call. Results are written into one immutable state through copy-based reducers,
 * and outcomes the screen must act on once are sent as events. A typical order is that
 * listOctCards loads the cards, fee percentage and minimum fee, getOCTTransferLimits picks limits
 * from the first loaded card, and getCardBalance fills the balance. After that, updateAmount
 * recomputes the fee and validateAndGoToConfirmInstantTransfer checks everything before
 * sendLyftInstantTransfer runs. For an unverified card, its ting passes through a private field
 * from getOCTCardRestrictedBottomSheet to verifyOCTCard or saveOCTCard.
 */
package com.jaltatix.core.viewmodel.sendmoney

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.viewModelScope
import com.google.firebase.installations.FirebaseInstallations
import com.jaltatix.api.client.infrastructure.ApiException
import com.jaltatix.api.client.model.OCTCard
import com.jaltatix.api.client.model.TransferLimitDetail
import com.jaltatix.api.client.model.isUnverified
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.lyft.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * State starts from a default SendMoneyLyftInstantTransferViewModelState and changes only through
 * copy reducers, so each update builds on the latest state; one-shot outcomes leave as
 * SendMoneyLyftInstantTransferEvent values.
 */
class SendMoneyLyftInstantTransferViewModel(
    private val apiService: ApiService,
    private val contentfulClient: ContentfulClient,
    private val preferenceService: PreferenceService,
    private val firebase: FirebaseInstallations,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<SendMoneyLyftInstantTransferViewModelState,
        SendMoneyLyftInstantTransferEvent>(
    SendMoneyLyftInstantTransferViewModelState()
) {

    /**
     * The primary card's last4 and bin are read once, at construction, so later changes in
     * preferenceService are not picked up here; validateAndGoToConfirmInstantTransfer compares
     * this bin with the chosen card's bin.
     */
    init {
        updateState {
            copy(
                lyftCardLast4 = preferenceService.primaryCard.last4,
                lyftCardBin = preferenceService.primaryCard.bin
            )
        }
    }


    /**
     * The exception handler sees only failures of the launched coroutine itself, such as the
     * installation id task failing. launchIn runs the API flow in its own coroutine, so that
     * flow's errors reach handleOctFraudCheckError through catch instead.
     */
    fun performOCTFraudCheck(cardTing: String = "") = viewModelScope.launch(
        dispatchers.io + CoroutineExceptionHandler { _, throwable ->
            updateState { copy(showLoading = false) }
            if (throwable is ApiException) {
                handleApiException(throwable)
            } else {
                sendEvent(SendMoneyLyftInstantTransferEvent.SendMoneyError(throwable))
            }
        }
    ) {
        // A null installation id ends the call quietly, with no loading flag and no event.
        val firebaseInstallationId = firebase.id.await() ?: return@launch
        // Every successful emission sends GoToEditOCTCardScreen with the same cardTing, so it is
        // passing the check that opens the edit screen.
        apiService.performOCTFraudCheck(firebaseInstallationId)
            .onStart { updateState { copy(showLoading = true) } }
            .onCompletion { updateState { copy(showLoading = false) } }
            .onEach { sendEvent(SendMoneyLyftInstantTransferEvent.GoToEditOCTCardScreen(cardTing)) }
            .catch { error -> handleOctFraudCheckError(error, cardTing) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * The default currentState is read when the function is called, so the card and amount that
     * are sent are the ones at that moment, even if the state changes while the installation id is
     * awaited.
     */
    fun sendLyftInstantTransfer(
        currentState: SendMoneyLyftInstantTransferViewModelState = state.value
    ) = viewModelScope.launch(dispatchers.io + CoroutineExceptionHandler { _, throwable ->
        updateState { copy(showLoading = false) }
        if (throwable is ApiException) {
            handleApiException(throwable)
        } else {
            sendEvent(SendMoneyLyftInstantTransferEvent.SendMoneyError(throwable))
        }
    }) {
        val installationId = firebase.id.await() ?: return@launch
        // The response is unwrapped through data and forwarded as OnSendMoneyConfirmation.
        // Failures go to HandleSendError, which is invoked with the flow collector and the error.
        apiService.sendMoneyOCTToCard(
            currentState.octCard?.recipientCardTing ?: "",
            currentState.amount,
            installationId
        ).onStart {
            updateState { copy(showLoading = true) }
        }.onCompletion {
            updateState { copy(showLoading = false) }
        }
            .map { it.data }
            .onEach { sendEvent(SendMoneyLyftInstantTransferEvent.OnSendMoneyConfirmation(it)) }
            .catch { error -> HandleSendError(this@SendMoneyLyftInstantTransferViewModel)(this, error) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * Failures are dropped with no event. onCompletion still runs when the flow fails, so the
     * loading flag is cleared either way.
     */
    fun getHelpScreen(contentfulId: String) = contentfulClient.getHelpScreenByIdFlow(contentfulId)
        .onStart { updateState { copy(showLoading = true) } }
        .onCompletion { updateState { copy(showLoading = false) } }
        .onEach {
            sendEvent(SendMoneyLyftInstantTransferEvent.OnHelpTopicLoaded(it))
        }
        .catch { }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * Follows the same pattern as getHelpScreen but writes the loading flag through setState;
     * failures here are also dropped silently.
     */
    fun loadLegalTopic(contentfulId: String) =
        contentfulClient.getLegalTopicByIdFlow(contentfulId)
            .onStart { setState { copy(showLoading = true) } }
            .onCompletion { setState { copy(showLoading = false) } }
            .onEach {
                sendEvent(SendMoneyLyftInstantTransferEvent.OnLegalTopicLoaded(it))
            }
            .catch { }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Validation requires the amount plus the fee to stay within this balance.
     */
    fun setCurrentAvailableBalance(
        currentAvailableBalance: Double
    ) {
        updateState {
            copy(
                currentAvailableBalance = currentAvailableBalance
            )
        }
    }

    fun onDisplaySnackbar(message: String) {
        sendEvent(SendMoneyLyftInstantTransferEvent.OnDisplaySnackbar(message))
    }

    /**
     * Each emitted balance replaces currentAvailableBalance. Failures become SendMoneyError and do
     * not go through handleApiException.
     */
    fun getCardBalance() = apiService.getCardBalanceFlow()
        .onStart { setState { copy(showLoading = true) } }
        .onCompletion { setState { copy(showLoading = false) } }
        .onEach {
            setCurrentAvailableBalance(it.balance)
        }
        .catch {
            sendEvent(SendMoneyLyftInstantTransferEvent.SendMoneyError(it))
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * The card that the server returns for this ting replaces any current selection.
     */
    fun loadOCTCard(recipientCardTing: String) = apiService.getSendMoneyOCTCard(recipientCardTing = recipientCardTing)
        .onStart {
            setState { copy(showLoading = true) }
        }
        .onCompletion {
            setState { copy(showLoading = false) }
        }
        .onEach {
            setOCTCard(it.data)
        }
        .catch {
            sendEvent(SendMoneyLyftInstantTransferEvent.SendMoneyError(it))
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * Searches only the list stored by listOctCards, so it returns null before that list has
     * loaded or when no card matches.
     */
    fun getOCTCardByTing(cardTing: String): OCTCard? = state.value.octCards.firstOrNull {
        it.recipientCardTing == cardTing
    }

    fun setOCTCard(octCard: OCTCard?) {
        updateState { copy(octCard = octCard) }
    }

    /**
     * onStart resets errors to a fresh SendMoneyErrors so errors from an earlier load do not
     * linger. feeAmount is not recomputed here; it changes on the next updateAmount.
     */
    fun listOctCards(
        selectFirstByDefault: Boolean = false
    ) =
        apiService.listSendMoneyOCTCards()
            .onStart {
                updateState { copy(showLoading = true, errors = SendMoneyErrors()) }
            }
            .onCompletion {
                updateState {
                    copy(showLoading = false)
                }
            }
            .onEach { response ->
                setFeePercentage(response.data.jaltatixConfig.feePercentage)
                updateState(SetMinimumFeeState(response))
                updateState { copy(octCards = response.data.recipientCards) }
                // With selectFirstByDefault, the first card is selected only when it is verified,
                // not pending and not expired; a null pending flag also blocks it, because the
                // check is == false. If the first card fails these checks, the previous selection
                // stays. Without the flag, or with an empty list, the selection is cleared.
                if (selectFirstByDefault && response.data.recipientCards.isNotEmpty()) {
                    val octCard = response.data.recipientCards.first()
                    if (octCard.isVerified && octCard.isPendingVerification == false && !octCard.isExpired) {
                        setOCTCard(octCard)
                    }
                } else {
                    setOCTCard(null)
                }
            }.catch {
                sendEvent(SendMoneyLyftInstantTransferEvent.SendMoneyError(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun getOCTTransferLimits(openBottomSheet: Boolean = false) =
        apiService.getOCTTransferLimits()
            .onStart {
                updateState { copy(showLoading = true, errors = SendMoneyErrors()) }
            }
            .onCompletion {
                updateState {
                    copy(showLoading = false)
                }
            }
            .onEach { limits ->
                val cards = state.value.octCards
                // Newness is taken from the first card in octCards rather than the selected card,
                // so listOctCards must have filled the list first; with no cards, the card counts
                // as not new.
                val card = cards.getOrNull(0)
                val isNewCard = card?.isCardNew == true
                // Limit periods are in seconds: 48 hours for a new card, 24 hours otherwise, and 30 days
                val limit24h = if (isNewCard) {
                    limits.firstOrNull { it.newCard == 1 && it.limitPeriod == 172800L }
                } else {
                    limits.firstOrNull { it.newCard == 0 && it.limitPeriod == 86400L }
                }
                // The 30 day limit is always looked up among the newCard == 0 entries, whatever
                // the card's newness. When no entry matches, null is passed on to updateLimits.
                val limit30d = limits.firstOrNull { it.newCard == 0 && it.limitPeriod == 2592000L }
                updateLimits(limit24h, limit30d)
                if (openBottomSheet) {
                    sendEvent(SendMoneyLyftInstantTransferEvent.ShowTransactionLimitsBottomSheet(isNewCard))
                }
            }
            .catch {
                sendEvent(SendMoneyLyftInstantTransferEvent.SendMoneyError(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    internal fun updateLimits(limit24h: TransferLimitDetail?, limit30d: TransferLimitDetail?) {
        updateState(LimitsUpdate(limit24h, limit30d))
    }

    /**
     * Both the card error and the amount error are computed from one state snapshot, so the screen
     * can show both at once.
     */
    fun validateAndGoToConfirmInstantTransfer() = viewModelScope.launch {
        val currentState = state.value
        val cardError = when {
            currentState.octCard == null ->
                InstantTransferCardError.NO_CARD_SELECTED_ERROR

            // A card whose bin equals the primary card's bin, or one flagged invalid, is treated
            // as the primary card itself; a null bin is compared as "".
            currentState.lyftCardBin == (currentState.octCard.bin ?: "")
                    || currentState.octCard.isInvalid == true ->
                InstantTransferCardError.LYFT_DIRECT_CARD_SELECTED_ERROR

            else -> null
        }

        // The rules run in order and only the first failing one is reported. For example, an
        // amount of 0.5 gives AMOUNT_BELOW_LIMITS_ERROR even if the balance is also too low.
        val amountError = when {
            currentState.amount < 1.0 ->
                InstantTransferAmountError.AMOUNT_BELOW_LIMITS_ERROR

            // Example: amount 50.00 plus fee 0.75 against a balance of 50.50 gives 50.75 > 50.50,
            // so AMOUNT_ABOVE_AVAILABLE_BALANCE_ERROR.
            currentState.amount + currentState.feeAmount > currentState.currentAvailableBalance ->
                InstantTransferAmountError.AMOUNT_ABOVE_AVAILABLE_BALANCE_ERROR

            // The elvis operator binds tighter than >, so each test is amount > (limit ?: 0.0);
            // while limits are not loaded, any amount of 1.0 or more fails here. Reaching either
            // count limit fails whatever the amount.
            currentState.amount > currentState.limits?.limit24hAvailable ?: 0.0
                    || currentState.amount > currentState.limits?.limit30dAvailable ?: 0.0
                    || currentState.limits?.limitCountReachedFor24h == true
                    || currentState.limits?.limitCountReachedFor30d == true ->
                InstantTransferAmountError.AMOUNT_ABOVE_LIMITS_ERROR

            else -> null
        }

        if (cardError != null || amountError != null) {
            sendEvent(
                SendMoneyLyftInstantTransferEvent.OnInstantTransferValidationError(
                    amountError,
                    cardError
                )
            )
        } else {
            sendEvent(SendMoneyLyftInstantTransferEvent.OnGoToInstantTransferConfirmationScreen)
        }
    }

    /**
     * The fee is computed from the newly parsed amount before that amount is stored. Text that
     * does not parse becomes 0.0 and therefore gets the minimum fee.
     */
    fun updateAmount(amountText: String) {
        val amount = parseAmountTextToDouble(amountText)
        updateFeeAmount(amount)
        updateState { copy(amount = amount) }
    }

    fun updateCardErrorMessage(message: String) {
        updateState {
            copy(
                cardErrorMessage = message
            )
        }
    }

    fun updateAmountErrorMessage(message: String) {
        updateState {
            copy(
                amountErrorMessage = message
            )
        }
    }

    /**
     * Shows the text of each validation error under its field; a null error clears that field's text.
     */
    fun onInstantTransferValidationError(
        amountError: InstantTransferAmountError?,
        cardError: InstantTransferCardError?,
        getString: (Int) -> String
    ) {
        updateAmountErrorMessage(
            when (amountError) {
                InstantTransferAmountError.AMOUNT_BELOW_LIMITS_ERROR -> getString(R.string.error_amount_amount_below_limits)
                InstantTransferAmountError.AMOUNT_ABOVE_AVAILABLE_BALANCE_ERROR ->
                    getString(R.string.error_amount_amount_above_available_balance)
                InstantTransferAmountError.AMOUNT_ABOVE_LIMITS_ERROR -> getString(R.string.error_amount_amount_above_limits)
                else -> ""
            }
        )
        updateCardErrorMessage(
            when (cardError) {
                InstantTransferCardError.NO_CARD_SELECTED_ERROR -> getString(R.string.no_payment_selected_message)
                InstantTransferCardError.LYFT_DIRECT_CARD_SELECTED_ERROR ->
                    getString(R.string.rebrand_lyft_error_select_payment_message)
                null -> ""
            }
        )
    }

    internal fun setFeePercentage(feePercentage: Double?) {
        // A null percentage from the server leaves the previous feePercentage in place. The
        // server's fraction (0.015) is shown as a percentage (1.5), without binary rounding noise.
        feePercentage?.let {
            updateState { copy(feePercentage = feePercentage, uiFeePercentage = feePercentage.toBigDecimal().movePointRight(2).toDouble()) }
        }
    }

    /**
     * The fee is the percentage of the amount, with minFee as its floor. Example: feePercentage
     * 0.015 and amount 20.0 give 0.30, which becomes 0.50 when minFee is 0.50; amount 100.0 gives
     * 1.50, which is kept.
     */
    internal fun updateFeeAmount(amount: Double) {
        val newFeeAmount = amount * state.value.feePercentage
        if (newFeeAmount > state.value.minFee) {
            updateState { copy(feeAmount = newFeeAmount) }
        } else {
            updateState { copy(feeAmount = state.value.minFee) }
        }
    }

    fun updateIsBottomSheetDisplayed(value: Boolean) {
        updateState { copy(isBottomSheetDisplayed = value) }
    }

    /**
     * Resets both the sheet content and the displayed flag together.
     */
    fun closeBottomSheet() {
        updateState { copy(bottomSheetState = null, isBottomSheetDisplayed = false) }
    }

    /**
     * Stores the sheet but leaves isBottomSheetDisplayed false; only updateIsBottomSheetDisplayed
     * sets the flag to true.
     */
    fun openOCTCardBottomSheetState(state: LyftInstantTransferEventBottomSheetState?) {
        updateState { copy(bottomSheetState = state, isBottomSheetDisplayed = false) }
    }

    fun consumeBottomSheet(bottomSheetState: LyftInstantTransferEventBottomSheetState) {
        updateState(OpenOctCardBottomSheetState(bottomSheetState))
    }

    fun parseAmountTextToDouble(amount: String) = if (amount.isBlank()) {
        0.0
    } else {
        try {
            amount.substring(amount.indices)
                .replace(",", "").replace("$", "").toDouble()
        } catch (e: NumberFormatException) {
            0.0
        }
    }

    /**
     * The checks run in priority order: unverified, then pending, then expired, and a card that is
     * none of these gets null. Only the unverified case records the card ting in
     * unverifiedCardTing, so this must run before verifyOCTCard or saveOCTCard can act on that
     * card.
     */
    fun getOCTCardRestrictedBottomSheet(octCard: OCTCard): LyftInstantTransferEventBottomSheetState? {
        return when {
            octCard.isUnverified -> LyftInstantTransferEventBottomSheetState.CardNotVerified(
                octCard.recipientCardTing ?: ""
            ).also { unverifiedCardTing = it.cardTing }

            octCard.isPendingVerification == true -> LyftInstantTransferEventBottomSheetState.CardPendingVerification
            octCard.isExpired -> LyftInstantTransferEventBottomSheetState.CardExpired
            else -> null
        }
    }

    /**
     * The card of the last CardNotVerified sheet: its Verify button starts the code check of that
     * card, its No thanks keeps the card as it is.
     */
    private var unverifiedCardTing: String = ""

    /**
     * Starts the code check (OTP) of the unverified card; the result comes back to the launcher's
     * callback (RESULT_OK once the card is verified).
     */
    fun verifyOCTCard(activityForResultLauncher: ActivityResultLauncher<Intent>, context: Context) {
        activityForResultLauncher.launch(
            Intent().setClassName(context, OCT_CARD_OTP_VERIFICATION_ACTIVITY)
                .putExtra("CARD_TING", unverifiedCardTing)
                .putExtra("IS_FROM_LINK_CARD", false)
        )
    }

    /**
     * Keeps the unverified card without checking it now: it becomes the selected card.
     */
    fun saveOCTCard() {
        // Does nothing if the stored ting is not in the loaded octCards list.
        getOCTCardByTing(unverifiedCardTing)?.let { setOCTCard(it) }
    }

    /**
     * The Logout event is sent only after apiService.logout() has returned, on the io dispatcher.
     */
    fun logout() = viewModelScope.launch(dispatchers.io) {
        apiService.logout()
        sendEvent(SendMoneyLyftInstantTransferEvent.Logout)
    }

    /**
     * Runs in its own coroutine, so callers such as the exception handlers return without waiting
     * for the error flow to finish.
     */
    fun handleApiException(ex: ApiException) = viewModelScope.launch {
        // Each emitted error replaces globalError, so only the last one remains, and is shown as a
        // snackbar.
        apiService.handleApiException(ex, isUserLogOutFlowTriggered = true)
            .collect { error ->
                updateState { copy(errors = errors.copy(globalError = error)) }
                onDisplaySnackbar(error)
            }
    }

    private companion object {
        /** The app's screen that checks the code sent for a card (in the app module, named here). */
        const val OCT_CARD_OTP_VERIFICATION_ACTIVITY = "com.jaltatix.lyft.ui.sendmoney.oct.OCTCardOTPVerificationActivity"
    }
}
