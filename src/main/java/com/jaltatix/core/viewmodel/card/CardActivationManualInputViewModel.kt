/*
 * Drives the manual card-activation screen. It validates the typed card number and expiry, records
 * each field's validity in state, and calls the card APIs. Each network call is a flow launched in
 * viewModelScope on the io dispatcher. onStart and onCompletion switch showLoading on and off
 * around each call, failures are sent as CardActivationManualInputError events, and success either
 * sets showCardPinActivity or sends a CardActivationSuccess event. An init block keeps the
 * button's enabled state in step with cardFields, while preferenceService supplies the
 * maintenance, expiry and dormancy flags.
 */
package com.jaltatix.core.viewmodel.card

import android.annotation.SuppressLint

import androidx.lifecycle.viewModelScope

import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.custom.CardInvalidException
import com.jaltatix.core.custom.CardNumberInvalidException
import com.jaltatix.core.custom.CardValidator
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class CardActivationManualInputViewModel(
    private val apiService: ApiService,
    private val contentfulClient: ContentfulClient,
    private val preferenceService: PreferenceService,
    private val cardValidator: CardValidator = CardValidator(),
    private val dispatchers: DispatcherProvider
) :
    MviBaseViewModel<CardActivationManualInputViewModelState, CardActivationManualInputEvent>(
        CardActivationManualInputViewModelState()
    ) {

    /**
     * Activates a card by proxy and sets showCardPinActivity for each emitted result. Because
     * catch sits before onEach, it handles failures from activateCardFlow and the loading steps,
     * and after a caught failure the flow ends without emitting.
     */
    @SuppressLint("CheckResult")
    private fun callActivateCard(
        proxy: String
    ) = apiService
        .activateCardFlow(proxy)
        .onStart {
            setState { copy(showLoading = true) }
        }.onCompletion {
            setState { copy(showLoading = false) }
        }.catch {
            sendEvent(CardActivationManualInputError(it))
        }.onEach {
            setState { copy(showCardPinActivity = true) }
        }.flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    // Turns an expiry typed as MMYY into MM/YY
    private fun formatExpiryDateForApi(expiry: String): String {
        // Examples: "0327" becomes "03/27". "03/27" and "327" are returned unchanged because only
        // a four-character string without a slash is split.
        return when {
            expiry.length == 4 && !expiry.contains("/") -> {
                val month = expiry.substring(0, 2)
                val year = expiry.substring(2, 4)
                "$month/$year"
            }

            else -> expiry
        }
    }

    /**
     * isForMaintenanceMode decides which state field gets the topic, either
     * loadServiceUnavailableHelpTopic or loadHelpTopic. Here catch comes after onEach, so failures
     * while storing the topic are also sent as error events.
     */
    fun getHelpScreen(
        contentfulId: String,
        isForMaintenanceMode: Boolean = false,
    ) = contentfulClient.getHelpScreenByIdFlow(
        id = contentfulId,
    ).onStart {
        setState { copy(showLoading = true) }
    }.onCompletion {
        setState { copy(showLoading = false) }
    }.onEach { topic ->
        setState {
            if (isForMaintenanceMode) copy(loadServiceUnavailableHelpTopic = topic) else copy(loadHelpTopic = topic)
        }
    }.catch {
        sendEvent(CardActivationManualInputError(it))
    }.flowOn(dispatchers.io).launchIn(viewModelScope)

    @Throws(CardInvalidException::class)
    fun isCardExpiryValid(cardExpiry: String) {
        try {
            cardValidator.validateExpiration(cardExpiry)
            updateState { copy(cardFields = cardFields.copy(expiry = true)) }
        } catch (e: CardInvalidException) {
            updateState { copy(cardFields = cardFields.copy(expiry = false)) }
            throw e
        }
    }

    @Throws(CardNumberInvalidException::class)
    fun isCardNumberValid(cardNo: String) {
        try {
            cardValidator.validateCardNo(cardNo)
            updateState { copy(cardFields = cardFields.copy(cardNo = true)) }
        } catch (e: CardNumberInvalidException) {
            updateState { copy(cardFields = cardFields.copy(cardNo = false)) }
            throw e
        }
    }

    fun isCreatePinDisabled(): Boolean {
        // True only when the first featuresEnabled entry explicitly has createPin set to false. A
        // null anywhere in the chain gives false, so missing config counts as enabled.
        return preferenceService.androidConfigs.maintenance
            ?.featuresEnabled?.firstOrNull()
            ?.cardManagement?.createPin == false
    }

    fun isPrimaryCardExpired(): Boolean {
        // A null isExpired counts as not expired.
        return preferenceService.primaryCard.isExpired ?: false
    }

    fun linkAndActivateCardUsingProxy(
        proxy: String,
    ) = apiService
        .linkCardFlow(proxy = proxy)
        .onStart {
            setState { copy(showLoading = true) }
        }
        .onCompletion {
            setState { copy(showLoading = false) }
        }
        .mapNotNull { it.proxy }
        .onEach {
            // Starts its own flow in viewModelScope, with its own loading and error handling.
            callActivateCard(it)
        }
        .catch {
            sendEvent(CardActivationManualInputError(it))
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    @SuppressLint("CheckResult")
    fun logout(): Job =
        viewModelScope.launch(dispatchers.io) {
            apiService.logout()
            setState { copy(shouldLogoutUser = true) }
        }

    fun saveCardInfo(
        cardNo: String,
        expiry: String,
    ) {
        // Example: "0327" becomes "03/27", then month 3 and year 27 + 2000 = 2027. Parts that are
        // not digits make toInt throw NumberFormatException, which is not caught here.
        formatExpiryDateForApi(expiry).split("/").run {
            val month = first().toInt()
            // Two-digit year to four digits
            val year = last().toInt() + 2000

            // The card number is passed as lastFour, and the fourth positional argument is null.
            apiService
                .activateCardFlow(
                    lastFour = cardNo,
                    expiryMonth = month,
                    expiryYear = year,
                    null,
                )
                .onStart {
                    setState { copy(showLoading = true) }
                }.onCompletion {
                    setState { copy(showLoading = false) }
                }.catch { e ->
                    setState { copy(showCardPinActivity = false) }
                    sendEvent(CardActivationManualInputError(e))
                }.onEach {
                    // The success event carries an empty proxy here. Navigation is signalled
                    // through showCardPinActivity instead.
                    sendEvent(CardActivationSuccess(""))
                    setState { copy(showCardPinActivity = true) }
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        }
    }

    fun submitCardInfo(
        cardNo: String,
        expiry: String,
    ) {
        // If either field is empty, nothing happens: no call is made, no loading is shown and no
        // event is sent.
        if (cardNo.isNotEmpty() && expiry.isNotEmpty()) {
            formatExpiryDateForApi(expiry).split("/").run {
                val month = first().toInt()
                // Two-digit year to four digits
                val year = last().toInt() + 2000

                apiService
                    .activateCardForPaidAppFlow(
                        proxy = cardNo,
                        expiryMonth = month,
                        expiryYear = year,
                        null,
                    )
                    .onStart {
                        setState { copy(showLoading = true) }
                    }.onCompletion {
                        setState { copy(showLoading = false) }
                    }
                    .mapNotNull { it.proxy }
                    .catch { e ->
                        setState { copy(showCardPinActivity = false) }
                        sendEvent(CardActivationManualInputError(e))
                    }
                    .onEach {
                        // Unlike saveCardInfo, success sends the returned proxy and leaves
                        // showCardPinActivity unchanged.
                        sendEvent(CardActivationSuccess(proxy = it))
                    }
                    .flowOn(dispatchers.io)
                    .launchIn(viewModelScope)
            }
        }
    }

    fun updateCardActivationRequired() {
        // Only writes false. Nothing in this class sets the flag back to true.
        preferenceService.isCardActivationRequired = false
    }

    fun updateCardExpiry(value: String) {
        updateState { copy(cardExpiry = value) }
    }

    fun updateCardLast4Digits(value: String) {
        updateState { copy(cardLast4Digits = value) }
    }

    fun updateIsCardClosedForDormancy() {
        // Reads the preference at call time, so the state holds whatever value was stored when
        // this was called.
        updateState {
            copy(
                isCardClosedForDormancy = preferenceService.isCardClosedForDormancy,
            )
        }
    }

    fun validateAndSaveCardInfo(
        cardNo: String,
        expiry: String,
    ) {
        // Order matters. An invalid number throws before the expiry is checked, which leaves
        // cardFields.expiry as it was, and saving runs only after both checks pass.
        try {
            isCardNumberValid(cardNo)
            isCardExpiryValid(expiry)
            saveCardInfo(cardNo, expiry)
        } catch (e: CardInvalidException) {
            sendEvent(CardActivationManualInputEvent.CardValidationError)
        }
    }

    init {
        // isButtonEnabled follows cardFields.isComplete and is recomputed every time cardFields
        // changes.
        collectStateProperty(CardActivationManualInputViewModelState::cardFields) { fields ->
            setState { copy(isButtonEnabled = fields.isComplete) }
        }
    }
}
