/*
 * Drives a screen for adding or editing a payout card for sending money. Each field setter runs a
 * validator, writes the value through a reducer passed to updateState, and reports the result as
 * an OnFieldValidationError event (null on success). It also keeps the in-place errorFields set in
 * step and ends with setButtonState. validateLyftOctCardRequest checks the whole form from one
 * state snapshot. On success it emits SubmitOCTCardInfo, and submitOctInfo then either renames an
 * existing card (edit mode) or tokenizes the number before linking. Every network call is a Flow
 * wrapped in show/hide loading reducers, with failures turned into SendMoneyAddOCTCardError
 * events.
 */
package com.jaltatix.core.viewmodel.sendmoney

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.infrastructure.ApiException
import com.jaltatix.api.client.infrastructure.Serializer
import com.jaltatix.api.client.model.OCTCard
import com.jaltatix.api.client.model.VGSResponseBody
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.getExpiryDateVisualFormat
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.utils.LyftOCTCardInputValidator
import com.jaltatix.core.utils.OCTCardErrorType
import com.jaltatix.core.utils.OCTCardField
import com.jaltatix.core.utils.OCTCardValidator
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.verygoodsecurity.vgscollect.core.model.network.VGSResponse
import java.io.IOException
import com.jaltatix.core.viewmodel.sendmoney.handleApiException as handleApiExceptionBody
import com.jaltatix.core.viewmodel.sendmoney.handleLyftOctCardApiException as handleLyftOctCardApiExceptionBody
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Form data and flags live in SendMoneyAddOCTCardViewModelState, reached through state.value,
 * while one-off outcomes go out through sendEvent. The two validators default to new instances, so
 * only the services and dispatchers have to be supplied.
 */
class SendMoneyAddOCTCardViewModel(
    private val apiService: ApiService,
    private val octCardValidator: OCTCardValidator = OCTCardValidator(),
    private val lyftOCTCardInputValidator: LyftOCTCardInputValidator = LyftOCTCardInputValidator(),
    private val preferenceService: PreferenceService,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<SendMoneyAddOCTCardViewModelState, SendMoneyAddOCTCardEvent>(
    SendMoneyAddOCTCardViewModelState()
) {
    companion object {
        /**
         * Added to the two-digit year typed by the user, so "29" becomes 2029.
         */
        private const val EXPIRATION_YEAR_PREFIX = 2000
    }

    /**
     * Prefills the request's names from stored preferences and keeps the primary card's BIN, which
     * validateLyftOctCardRequest compares against the entered number.
     */
    fun loadUserInfo() {
        updateState {
            copy(
                octCardRequest = octCardRequest.copy(
                    firstName = preferenceService.userFirstName,
                    lastName = preferenceService.userLastName
                ),
                lyftCardBin = preferenceService.primaryCard.bin
            )
        }
    }

    fun updateFirstName(value: String) {
        // In edit mode the name is left unchanged: no validation, state update, event or button
        // refresh happens.
        if (!state.value.isEditMode) {
            try {
                octCardValidator.validateOCTCardField(OCTCardField.FIRST_NAME, value)
                updateState(FirstNameUpdate(value))
                sendEvent(SendMoneyAddOCTCardEvent.OnFieldValidationError(OCTCardField.FIRST_NAME, null))
                // errorFields is changed in place rather than through a reducer, and this happens
                // before setButtonState runs in finally.
                state.value.errorFields.remove(OCTCardField.FIRST_NAME)
            } catch (e: Exception) {
                // Any exception from the validator counts as a failure; the rejected value is not
                // stored, so the state keeps the last valid one.
                state.value.errorFields.add(OCTCardField.FIRST_NAME)
                sendEvent(SendMoneyAddOCTCardEvent.OnFieldValidationError(OCTCardField.FIRST_NAME, e))
            } finally {
                setButtonState()
            }
        }
    }

    fun updateLastName(value: String) {
        if (!state.value.isEditMode) {
            try {
                octCardValidator.validateOCTCardField(OCTCardField.LAST_NAME, value)
                updateState(LastNameUpdate(value))
                sendEvent(SendMoneyAddOCTCardEvent.OnFieldValidationError(OCTCardField.LAST_NAME, null))
                state.value.errorFields.remove(OCTCardField.LAST_NAME)
            } catch (e: Exception) {
                state.value.errorFields.add(OCTCardField.LAST_NAME)
                sendEvent(SendMoneyAddOCTCardEvent.OnFieldValidationError(OCTCardField.LAST_NAME, e))
            } finally {
                setButtonState()
            }
        }
    }

    /**
     * Unlike the name, number, expiry and state setters, the alias is validated and stored in edit
     * mode too.
     */
    fun updateCardAlias(value: String) {
        try {
            octCardValidator.validateOCTCardField(OCTCardField.CARD_ALIAS, value)
            updateState(CardAliasUpdate(value))
            sendEvent(SendMoneyAddOCTCardEvent.OnFieldValidationError(OCTCardField.CARD_ALIAS, null))
            state.value.errorFields.remove(OCTCardField.CARD_ALIAS)
        } catch (e: Exception) {
            state.value.errorFields.add(OCTCardField.CARD_ALIAS)
            sendEvent(SendMoneyAddOCTCardEvent.OnFieldValidationError(OCTCardField.CARD_ALIAS, e))
        } finally {
            setButtonState()
        }
    }

    fun updateCardNumber(value: String) {
        if (!state.value.isEditMode) {
            try {
                // Spaces are stripped before validating, so "4111 1111 1111 1111" is checked and
                // stored as "4111111111111111".
                val cardNumberFormatted = value.replace(" ", "").trim()
                octCardValidator.validateOCTCardField(OCTCardField.CARD_NUMBER, cardNumberFormatted)
                updateState(CardNumberUpdate(cardNumberFormatted))
                sendEvent(SendMoneyAddOCTCardEvent.OnFieldValidationError(OCTCardField.CARD_NUMBER, null))
                state.value.errorFields.remove(OCTCardField.CARD_NUMBER)
            } catch (e: Exception) {
                state.value.errorFields.add(OCTCardField.CARD_NUMBER)
                sendEvent(SendMoneyAddOCTCardEvent.OnFieldValidationError(OCTCardField.CARD_NUMBER, e))
            } finally {
                setButtonState()
            }
        }
    }

    fun updateExpiryDate(value: String) {
        if (!state.value.isEditMode) {
            try {
                // The date is expected as month/year; "07/29" is split on "/" into month "07" and
                // year 29 + 2000 = "2029".
                octCardValidator.validateOCTCardField(OCTCardField.EXPIRY_DATE, value)
                val dateList = value.split("/")
                val month = dateList.first()
                // Both parts are computed before either update, so a last part that isn't a number
                // throws here and is caught. Month and year are then both left unchanged and the
                // field is marked as an error.
                val year = (dateList.last().toInt() + EXPIRATION_YEAR_PREFIX).toString()
                updateState(ExpiryMonthUpdate(month))
                updateState(ExpiryYearUpdate(year))
                sendEvent(SendMoneyAddOCTCardEvent.OnFieldValidationError(OCTCardField.EXPIRY_DATE, null))
                state.value.errorFields.remove(OCTCardField.EXPIRY_DATE)
            } catch (e: Exception) {
                state.value.errorFields.add(OCTCardField.EXPIRY_DATE)
                sendEvent(SendMoneyAddOCTCardEvent.OnFieldValidationError(OCTCardField.EXPIRY_DATE, e))
            } finally {
                setButtonState()
            }
        }
    }

    /**
     * Validated and stored in every mode, like city and zip code.
     */
    fun updateStreetAddress(value: String) {
        try {
            octCardValidator.validateOCTCardField(OCTCardField.STREET_ADDRESS, value)
            updateState(StreetAddressUpdate(value))
            sendEvent(SendMoneyAddOCTCardEvent.OnFieldValidationError(OCTCardField.STREET_ADDRESS, null))
            state.value.errorFields.remove(OCTCardField.STREET_ADDRESS)
        } catch (e: Exception) {
            state.value.errorFields.add(OCTCardField.STREET_ADDRESS)
            sendEvent(SendMoneyAddOCTCardEvent.OnFieldValidationError(OCTCardField.STREET_ADDRESS, e))
        } finally {
            setButtonState()
        }
    }

    /**
     * The apartment line is optional: it is stored without validation and never touches
     * errorFields or the button state.
     */
    fun updateApartmentAddress(value: String) {
        updateState(ApartmentAddressUpdate(value))
    }

    fun updateCity(value: String) {
        try {
            octCardValidator.validateOCTCardField(OCTCardField.CITY, value)
            updateState(CityUpdate(value))
            sendEvent(SendMoneyAddOCTCardEvent.OnFieldValidationError(OCTCardField.CITY, null))
            state.value.errorFields.remove(OCTCardField.CITY)
        } catch (e: Exception) {
            state.value.errorFields.add(OCTCardField.CITY)
            sendEvent(SendMoneyAddOCTCardEvent.OnFieldValidationError(OCTCardField.CITY, e))
        } finally {
            setButtonState()
        }
    }

    fun updateAddressState(value: String) {
        if (!state.value.isEditMode) {
            try {
                octCardValidator.validateOCTCardField(OCTCardField.STATE, value)
                updateState(AddressStateUpdate(value))
                sendEvent(SendMoneyAddOCTCardEvent.OnFieldValidationError(OCTCardField.STATE, null))
                state.value.errorFields.remove(OCTCardField.STATE)
            } catch (e: Exception) {
                state.value.errorFields.add(OCTCardField.STATE)
                sendEvent(SendMoneyAddOCTCardEvent.OnFieldValidationError(OCTCardField.STATE, e))
            } finally {
                setButtonState()
            }
        }
    }

    fun updateZipCode(value: String) {
        try {
            octCardValidator.validateOCTCardField(OCTCardField.ZIP_CODE, value)
            updateState(ZipCodeUpdate(value))
            sendEvent(SendMoneyAddOCTCardEvent.OnFieldValidationError(OCTCardField.ZIP_CODE, null))
            state.value.errorFields.remove(OCTCardField.ZIP_CODE)
        } catch (e: Exception) {
            state.value.errorFields.add(OCTCardField.ZIP_CODE)
            sendEvent(SendMoneyAddOCTCardEvent.OnFieldValidationError(OCTCardField.ZIP_CODE, e))
        } finally {
            setButtonState()
        }
    }

    fun closeBottomSheet() {
        updateState(CloseBottomSheet)
    }

    fun updateOCTCardBottomSheetState(state: AddEditOCTCardBottomSheetState) {
        updateState(BottomSheetStateUpdate(state))
    }

    /**
     * Marks the eight required fields as errors up front, leaving out alias and apartment, so each
     * must pass its setter's validation before it is cleared. Calling it again adds to the same
     * set.
     */
    fun setAddMode() {
        state.value.errorFields.addAll(
            listOf(
                OCTCardField.FIRST_NAME,
                OCTCardField.LAST_NAME,
                OCTCardField.CARD_NUMBER,
                OCTCardField.EXPIRY_DATE,
                OCTCardField.STREET_ADDRESS,
                OCTCardField.CITY,
                OCTCardField.STATE,
                OCTCardField.ZIP_CODE
            )
        )
    }

    /**
     * Sets the mode and then tells the screen; the guarded setters ignore input from this point.
     */
    fun setEditMode() {
        updateState(SetEditModeUpdate)
        sendEvent(SendMoneyAddOCTCardEvent.OnEditModeEnabled)
    }

    fun updateOCTCardInputField(fieldType: OCTCardField, value: String) {
        updateState(OctCardInputFieldUpdate(fieldType, value))
    }

    /**
     * Runs in viewModelScope and reads one snapshot of state, so later edits don't affect this
     * pass. Null fields are checked as "".
     */
    fun validateLyftOctCardRequest() = viewModelScope.launch {
        val stateSnapshot = state.value
        val validationMap: MutableMap<OCTCardField, OCTCardErrorType> = mutableMapOf()

        // The alias is the only field checked in edit mode, since that is all an edit can change.
        if (!lyftOCTCardInputValidator.isValid(OCTCardField.CARD_ALIAS, stateSnapshot.octCardRequest.cardAlias ?: "")) {
            validationMap[OCTCardField.CARD_ALIAS] = OCTCardErrorType.INVALID_VALUE
        }

        if (!stateSnapshot.isEditMode) {
            // when stops at the first match, so a card number gets at most one error, and the BIN
            // clash takes priority over plain invalidity.
            when {
                // A card sharing the BIN of the user's own card cannot be added
                stateSnapshot.octCardNumber.length == 16 &&
                    stateSnapshot.octCardNumber.take(6) == stateSnapshot.lyftCardBin -> {
                    validationMap[OCTCardField.CARD_NUMBER] = OCTCardErrorType.CANNOT_ADD_LYFT_CARD
                }

                // The VGS error flag from updateIsVGSCardNumberError is passed in, so an error
                // reported by that input can fail the number on its own.
                !lyftOCTCardInputValidator.isValid(
                    OCTCardField.CARD_NUMBER,
                    stateSnapshot.octCardNumber,
                    stateSnapshot.isVGSCardNumberError
                ) -> {
                    validationMap[OCTCardField.CARD_NUMBER] = OCTCardErrorType.INVALID_VALUE
                }
            }

            // The stored month and year strings are turned back into the displayed format before
            // being checked; a null part is passed on as null.
            if (!lyftOCTCardInputValidator.isValid(
                    OCTCardField.EXPIRY_DATE,
                    getExpiryDateVisualFormat(
                        stateSnapshot.octCardRequest.expirationYear?.toLong(),
                        stateSnapshot.octCardRequest.expirationMonth?.toLong()
                    )
                )
            ) {
                validationMap[OCTCardField.EXPIRY_DATE] = OCTCardErrorType.INVALID_VALUE
            }

            if (!lyftOCTCardInputValidator.isValid(OCTCardField.STREET_ADDRESS, stateSnapshot.octCardRequest.addressLine1 ?: "")) {
                validationMap[OCTCardField.STREET_ADDRESS] = OCTCardErrorType.INVALID_VALUE
            }

            if (!lyftOCTCardInputValidator.isValid(OCTCardField.CITY, stateSnapshot.octCardRequest.city ?: "")) {
                validationMap[OCTCardField.CITY] = OCTCardErrorType.INVALID_VALUE
            }

            if (!lyftOCTCardInputValidator.isValid(OCTCardField.STATE, stateSnapshot.octCardRequest.region ?: "")) {
                validationMap[OCTCardField.STATE] = OCTCardErrorType.INVALID_VALUE
            }

            if (!lyftOCTCardInputValidator.isValid(OCTCardField.ZIP_CODE, stateSnapshot.octCardRequest.postalCode ?: "")) {
                validationMap[OCTCardField.ZIP_CODE] = OCTCardErrorType.INVALID_VALUE
            }
        }

        // An empty map means every checked field passed: stale error messages are cleared before
        // the screen is told to submit. Otherwise the whole map goes out in one event.
        if (validationMap.isEmpty()) {
            clearOCTCardErrorMessages()
            sendEvent(SendMoneyAddOCTCardEvent.SubmitOCTCardInfo)
        } else {
            sendEvent(SendMoneyAddOCTCardEvent.OnOCTCardInputError(validationMap))
        }
    }

    internal fun setButtonState() {
        updateState(SetButtonStateUpdate)
    }

    fun updateOctCard(octCard: OCTCard) {
        updateState(OctCardUpdate(octCard))
    }

    internal fun clearOCTCardErrorMessages() {
        updateState(ClearOctCardErrorMessages)
    }

    /**
     * Writes into octCardErrorsMap directly, without going through updateState.
     */
    fun setOCTCardErrorMessage(field: OCTCardField, errorMessage: String) = viewModelScope.launch {
        state.value.octCardErrorsMap[field] = errorMessage
    }

    fun handleLyftOctCardApiException(ex: ApiException) = viewModelScope.launch {
        // The error code of the body picks the card event to send (HandleLyftOctCardApiException).
        handleLyftOctCardApiExceptionBody(ex)
    }

    fun handleApiException(ex: ApiException) = viewModelScope.launch {
        // Delegates to the imported top-level function under an alias, which avoids a name clash
        // with this member.
        handleApiExceptionBody(ex)
    }

    fun updateIsVGSCardNumberError(value: Boolean) {
        updateState(IsVGSCardNumberErrorUpdate(value))
    }

    /**
     * onCompletion runs after success, failure or cancellation, so loading is always hidden. catch
     * sits after onEach, so it also handles exceptions thrown while handling the response. flowOn
     * moves everything above it, these callbacks included, onto the io dispatcher. The returned
     * Job lets callers cancel the load.
     */
    fun loadOCTCard(recipientCardTing: String) = apiService.getSendMoneyOCTCard(recipientCardTing)
        .onStart { updateState(LoadOctCardShowLoading) }
        .onCompletion { updateState(LoadOctCardHideLoading) }
        .onEach { response ->
            updateState(LoadOctCardSetCard(response))
            // The state gets the whole response, while the event carries only its data.
            sendEvent(SendMoneyAddOCTCardEvent.OnCardLoaded(response.data))
        }
        .catch { e -> sendEvent(SendMoneyAddOCTCardEvent.SendMoneyAddOCTCardError(e)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    @SuppressLint("CheckResult")
    fun submitOctInfo() {
        viewModelScope.launch {
            // Read once inside the coroutine, so the branch and its arguments come from one state.
            val currentState = state.value
            if (currentState.isEditMode) {
                // A missing card id or alias is sent as "".
                updateOCTCardAlias(
                    currentState.octCard.recipientCardTing ?: "",
                    currentState.octCardRequest.cardAlias ?: ""
                )
            } else {
                // Adding a card starts with tokenizing the raw number; linking is a separate step
                // through callLinkNewOctCard.
                callTokenizeOCTCard(currentState.octCardNumber)
            }
        }
    }

    /**
     * The service takes the alias first and the card id second, the reverse of this method's own
     * parameters.
     */
    fun updateOCTCardAlias(recipientCardTing: String, cardAlias: String) = apiService.updateSendMoneyOCTCardAlias(cardAlias, recipientCardTing)
        .onStart { updateState(OCTCardAliasTrueUpdate) }
        .onCompletion { updateState(OCTCardAliasFalseUpdate) }
        .onEach { sendEvent(SendMoneyAddOCTCardEvent.OnCardUpdated) }
        .catch { e -> sendEvent(SendMoneyAddOCTCardEvent.SendMoneyAddOCTCardError(e)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * The number is passed in rather than read from state, so the caller chooses which value gets
     * tokenized.
     */
    fun callTokenizeOCTCard(octCardNumber: String) = apiService.tokenizeOctCardWithVGS(octCardNumber)
        .onStart { updateState(CallTokenizeOctCardShowLoading) }
        .onCompletion { updateState(CallTokenizeOctCardHideLoading) }
        .onEach { responsePromise ->
            updateState(CallTokenizeOctCardSetCardNumber(responsePromise))
            sendEvent(SendMoneyAddOCTCardEvent.OnCardTokenized)
        }
        .catch { e -> sendEvent(SendMoneyAddOCTCardEvent.SendMoneyAddOCTCardError(e)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * A vault answer to the card field of the add card screen: a 2xx body carries the card token in
     * place of the number, as [callTokenizeOCTCard] gets it; any other answer is an error.
     */
    fun handleTokenizationResponse(response: VGSResponse?) {
        // Any failure collapses to null: a null response, a code outside 200..299, a null body, or
        // a parse exception caught by runCatching.
        val body = runCatching {
            response?.takeIf { it.code in 200..299 }?.body
                ?.let { Serializer.moshi.adapter(VGSResponseBody::class.java).fromJson(it) }
        }.getOrNull()
        if (body != null) {
            // The same reducer and event as the success path of callTokenizeOCTCard, so both
            // tokenization routes leave the same state.
            updateState(CallTokenizeOctCardSetCardNumber(body))
            sendEvent(SendMoneyAddOCTCardEvent.OnCardTokenized)
        } else {
            // The message carries the code, e.g. "Card tokenisation failed (422)", or "(null)"
            // when there was no response.
            sendEvent(SendMoneyAddOCTCardEvent.SendMoneyAddOCTCardError(IOException("Card tokenisation failed (${response?.code})")))
        }
    }

    /**
     * The request is read from state when this method is called, not when the flow runs, so it
     * should be called only once tokenization has updated the state. A missing card id in the
     * response is passed on as "".
     */
    fun callLinkNewOctCard() = apiService.addSendMoneyOCTCard(state.value.octCardRequest)
        .onStart { updateState(CallLinkNewOctCardShowLoading) }
        .onCompletion { updateState(CallLinkNewOctCardHideLoading) }
        .onEach { response -> sendEvent(SendMoneyAddOCTCardEvent.OnCardLinked(response.data.recipientCardTing ?: "")) }
        .catch { e -> sendEvent(SendMoneyAddOCTCardEvent.SendMoneyAddOCTCardError(e)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * The card id is taken from the loaded card at call time; with none loaded, "" is sent.
     */
    @SuppressLint("CheckResult")
    fun deleteRecipient() = apiService.deleteSendMoneyOCTCard(state.value.octCard.recipientCardTing ?: "")
        .onStart { updateState(DeleteRecipientShowLoading) }
        .onCompletion { updateState(DeleteRecipientHideLoading) }
        .onEach {
            sendEvent(SendMoneyAddOCTCardEvent.OnCardDeleted)
        }
        .catch { e -> sendEvent(SendMoneyAddOCTCardEvent.SendMoneyAddOCTCardError(e)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * Runs on the io dispatcher. If apiService.logout throws, LogoutStateUpdate is not applied.
     */
    fun logout() = viewModelScope.launch(dispatchers.io) {
        apiService.logout()
        updateState(LogoutStateUpdate)
    }
}
