/*
 * Runs a card activation screen: it holds the entered activation code and the two PIN fields in
 * state, calls ApiService and ContentfulClient flows, and reports results either in state or as
 * one-off events. Each network method sets showLoading to true when its flow starts and false when
 * it completes, runs the upstream on the io dispatcher, and collects it in viewModelScope, so
 * several calls can run at once and share the one loading flag. The PIN check in activateCard
 * reads the primaryCard that loadCard stores, so the card should be loaded before activation
 * emits. Preferences supply the user id, the card proxy and the maintenance feature switches.
 */
package com.jaltatix.core.viewmodel.card

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

class CardActivationViewModel(
    private val apiService: ApiService,
    private val contentfulClient: ContentfulClient,
    private val preferenceService: PreferenceService,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<CardActivationViewModelState, CardActivationEvent>(
    initialState = CardActivationViewModelState()
) {

    /**
     * Call Activate card service
     */
    @SuppressLint("CheckResult")
    private fun callActivateCard(ting: String) = apiService.activateCardFlow(ting).onStart {
        setState { copy(showLoading = true) }
    }.onCompletion {
        setState { copy(showLoading = false) }
    }.onEach {
        // Any emission marks the card activated, while a failure only sends CardActivationError
        // and leaves isCardActivated unchanged.
        setState { copy(isCardActivated = true) }
    }.catch { throwable ->
        sendEvent(CardActivationError(throwable))
    }.flowOn(dispatchers.io).launchIn(viewModelScope)

    /**
     * Activate card with the activation code held in the current state
     */
    fun activateCard() {
        viewModelScope.launch {
            // The code is read when this coroutine runs, and the inner activateCard launches its
            // own flow and returns at once, so this coroutine ends right away.
            activateCard(state.value.activationCode)
        }
    }

    /**
     * Call Activate card help topic from contentful
     */
    fun callActivateCardHelpTopic(contentfulId: String, isForMaintenanceMode: Boolean = false) =
        contentfulClient.getHelpScreenByIdFlow(contentfulId).onStart {
            setState { copy(showLoading = true) }
        }.onCompletion {
            setState { copy(showLoading = false) }
        }.map {
            // Carries the maintenance flag into state together with each help screen.
            HelpTopicLoadData(it, isForMaintenanceMode)
        }.onEach {
            setState { _ -> copy(loadHelpTopic = it) }
        }.catch { throwable ->
            Timber.e(throwable.message)
        }.flowOn(dispatchers.io).launchIn(viewModelScope)

    /**
     * Get Card Activation Code
     */
    fun getCardActivationCode(): String? = preferenceService.primaryCard.proxy?.takeLast(6)

    /**
     * Get Is Create Pin Disabled From Maintenance Config
     */
    fun isCreatePinDisabled() =
        preferenceService.androidConfigs.maintenance?.featuresEnabled?.firstOrNull()?.cardManagement?.createPin == false

    /**
     * Get Is Push Provisioning Enabled From Maintenance Config
     */
    fun isPushProvisioningEnabled() =
        preferenceService.androidConfigs.maintenance?.featuresEnabled?.firstOrNull()?.cardManagement?.pushProvisioning == true

    /**
     * Link Card Using Proxy
     */
    fun linkAndActivateCardUsingProxy(proxy: String) =
        apiService.linkCardFlow(proxy).onStart {
            setState { copy(showLoading = true) }
        }.onCompletion {
            setState { copy(showLoading = false) }
        }.mapNotNull {
            // Emissions whose ting is null are dropped, so no activation is started for them.
            it.ting
        }.onEach {
            // Each ting launches its own activation flow. That flow sets showLoading independently
            // of this one, which may finish first.
            callActivateCard(it)
        }.catch { throwable ->
            sendEvent(CardActivationError(throwable))
        }.flowOn(dispatchers.io).launchIn(viewModelScope)

    /**
     * Load Card Details
     */
    fun loadCard() =
        apiService.loadPrimaryCard(preferenceService.userId).catch { throwable ->
            sendEvent(CardActivationError(throwable))
        }.onStart {
            setState { copy(showLoading = true) }
        }.onCompletion {
            setState { copy(showLoading = false) }
        }.flowOn(dispatchers.io).onEach {
            // The stored card is what activateCard later checks for isPinSet.
            setState { _ ->
                copy(primaryCard = it)
            }
        }.launchIn(viewModelScope)

    /**
     * If apiService.logout throws, the coroutine stops before this point and shouldLogoutUser
     * stays false.
     */
    fun logout() = viewModelScope.launch(dispatchers.io) {
        apiService.logout()
        setState { copy(shouldLogoutUser = true) }
    }

    /**
     * Set Activation Code
     */
    fun setActivationCode(value: String) {
        // Clears any earlier activation-code error on every edit.
        setErrorMessageActivationCode("")
        // Validity is checked by length only: "123456" is valid, "12345" is not, and the
        // characters themselves are not checked.
        updateState { copy(activationCode = value, isActivationCodeValid = value.length == 6) }
    }

    /**
     * Set Card Pin
     */
    fun setCardPin(value: String) {

        // The button is enabled only when both entries are equal, and two empty fields also count
        // as equal.
        val isButtonEnabled = value == state.value.confirmCardPin
        updateState {
            copy(
                cardPin = value,
                isButtonEnabled = isButtonEnabled
            )
        }

        // The mismatch event is sent only when the other field already has content, so typing into
        // the first field alone does not raise it; in every other case the general error is
        // cleared.
        if (!isButtonEnabled && state.value.confirmCardPin.isNotBlank()) {
            sendEvent(CreateCardPinDontMatch)
        } else {
            setErrorMessage("")
        }
    }

    /**
     * Set Confirm Card Pin
     */
    fun setConfirmCardPin(value: String) {

        // Mirrors setCardPin with the two fields swapped.
        val isButtonEnabled = value == state.value.cardPin
        updateState {
            copy(
                confirmCardPin = value,
                isButtonEnabled = isButtonEnabled
            )
        }

        if (!isButtonEnabled && state.value.cardPin.isNotBlank()) {
            sendEvent(CreateCardPinDontMatch)
        } else {
            setErrorMessage("")
        }
    }

    /**
     * Set Error Message
     */
    fun setErrorMessage(value: String) {
        updateState { copy(errorMessage = value) }
    }

    /**
     * Set Error Message Activation Code
     */
    fun setErrorMessageActivationCode(value: String) {
        updateState { copy(errorMessageActivationCode = value) }
    }

    /**
     * Update Card Activation Config In Local Preferences
     */
    fun updateCardActivationInPreference() {
        // Only clears the flag; nothing in this class sets it back to true.
        preferenceService.isCardActivationRequired = false
    }

    /**
     * Activate Card Using Proxy
     */
    fun activateCard(proxy: String) = apiService.activateCardForUberPro(proxy).onStart {
            updateState { copy(showLoading = true) }
        }.onCompletion {
            updateState { copy(showLoading = false) }
        }.catch { throwable ->
            sendEvent(CardActivationError(throwable))
        }.onEach {
            // Reads primaryCard when the response arrives: if isPinSet is true, CardActivated is
            // sent, while false or no loaded card (null) sends CreateNewPin.
            if(state.value.primaryCard?.isPinSet == true)
                sendEvent(CardActivated)
            else
                sendEvent(CreateNewPin)
        }.flowOn(dispatchers.io).launchIn(viewModelScope)

}
