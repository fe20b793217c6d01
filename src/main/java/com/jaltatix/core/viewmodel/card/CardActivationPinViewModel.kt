/*
 * Runs the card PIN setup and change screen, keeping the entered PIN in MviBaseViewModel state and
 * reporting outcomes as one-off events. A PIN goes through updateCardPin, then validatePin, then
 * updateConfirmCardPin, which calls savePin only when both entries match. Network and help-screen
 * loads are flows run on the io dispatcher in viewModelScope that turn showLoading on at start and
 * off at completion. Preferences supply the user id, card proxy, feature flags and guided-tour
 * flags.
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
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

class CardActivationPinViewModel(
    private val apiService: ApiService,
    private val contentfulClient: ContentfulClient,
    private val preferenceService: PreferenceService,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<CardActivationPinViewModelState, CardActivationPinEvent>
    (CardActivationPinViewModelState()) {

    fun loadPrimaryCard() =
        apiService.loadPrimaryCard(preferenceService.userId)
            .onStart {
                setState {
                    copy(showLoading = true)
                }
            }
            .onCompletion {
                setState {
                    copy(showLoading = false)
                }
            }
            .catch {
                // onCompletion sits above catch, so it still sees a failure and hides the loader
                // before the error event is sent.
                sendEvent(CardActivationPinEvent.CardActivationPinError(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    val primaryCardProxy: String
        get() = preferenceService.primaryCard.proxy.orEmpty()

    fun loadHelpScreen(contentfulId: String) = contentfulClient.getHelpScreenByIdFlow(contentfulId)
        .onStart { setState { copy(showLoading = true) } }
        .onCompletion { setState { copy(showLoading = false) } }
        .onEach { sendEvent(CardActivationPinEvent.ShowHelpScreen(it)) }
        .catch { Timber.e(it) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    val isPushProvisioningEnabled: Boolean
        get() = preferenceService.androidConfigs.maintenance?.featuresEnabled?.firstOrNull()?.cardManagement?.pushProvisioning == true

    fun setCardActivationInPreferences() {
        preferenceService.isCardActivationRequired = false
    }

    val isToShowGuideScreen: Boolean
        get() = preferenceService.showGuidedTours && !preferenceService.isGuidedTourShown

    fun logout() = viewModelScope.launch(dispatchers.io) {
        apiService.logout()
        // The logout flag is set only after apiService.logout() returns, so an exception there
        // leaves it unset.
        setState { copy(shouldLogoutUser = true) }
    }

    @SuppressLint("CheckResult")
    fun updateCardPin(cardPin: String) {
        updateState {
            // Only the length is checked here; digits are checked later in validatePin.
            copy(cardPin = cardPin, isNewCardPinValid = cardPin.length == 4)
        }
    }

    fun updateConfirmCardPin(confirmPin: String, origin: CardPinOrigin = CardPinOrigin.CHANGE_PIN) {
        // isConfirmPinValid also sends CardPinNotMatching when it returns false, and the confirm
        // field is then cleared.
        if (isConfirmPinValid(confirmPin)) {
            viewModelScope.launch {
                setState { copy(confirmPin = confirmPin) }
                savePin(confirmPin, isForChangePin(origin), origin)
            }
        } else {
            updateState { copy(confirmPin = "") }
        }
    }

    private fun isConfirmPinValid(confirmPin: String): Boolean {
        return if (state.value.cardPin != confirmPin) {
            sendEvent(CardActivationPinEvent.CardPinNotMatching)
            false
        } else {
            true
        }
    }

    fun validatePin(origin: CardPinOrigin): Boolean {
        // check_identical
        val sortNumber = state.value.cardPin.map { it.toString().toInt() }.sorted()
        // Counts the digits equal to the largest one, so 7777 gives 4 and is rejected.
        val repeatedNumberOccured = sortNumber.count { it == sortNumber[3] }
        if (repeatedNumberOccured == 4) {
            updateCardPin("")
            sendEvent(CardActivationPinEvent.CardPinIdenticalError)
            return false
        }

        // check_sequential
        var isFailValidation = true
        // The PIN fails if its sorted digits rise by exactly one each step, in any input order:
        // 3142 sorts to 1234 and fails, while 1123 breaks at index 1 and passes.
        for (i in sortNumber.indices) {
            if (i != 0 && (sortNumber[i] != sortNumber[i - 1] + 1)) {
                isFailValidation = false
                break
            }
        }

        if (isFailValidation) {
            updateCardPin("")
            sendEvent(CardActivationPinEvent.CardPinSequentialError)
            return false
        }

        // Clear the previous error message once the PIN is valid
        setChangeCardPinError("")
        sendEvent(CardActivationPinEvent.PinValidated(state.value.cardPin, origin))
        return true
    }

    fun savePin(pin: String, isForChangePin: Boolean = false, origin: CardPinOrigin = CardPinOrigin.CHANGE_PIN) =
        apiService.setCardPinFlow(pin)
            .onStart { setState { copy(showLoading = true) } }
            .onCompletion { setState { copy(showLoading = false) } }
            .onEach {
                // The origin's change flag picks which state flag marks success; both paths send
                // the same two events.
                if (isForChangePin) {
                    setState { copy(isPinChanged = true) }
                } else {
                    setState { copy(isPinSaved = true) }
                }
                sendEvent(CardActivationPinEvent.CardPinChanged(origin))
                sendEvent(CardActivationPinEvent.PinSaved)
            }
            .catch { sendEvent(CardActivationPinEvent.CardActivationPinError(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun setChangeCardPinError(value: String) = updateState {
        copy(changeCardPinError = value)
    }
}
