/*
 * Holds the card management screen state and turns the screen's calls into state changes and
 * one-off CardManagementEvent values. Each network or content load follows one pattern. A flow
 * from ApiService or ContentfulClient sets showLoading when it starts and clears it when it ends.
 * Its upstream runs on the io dispatcher, and it is launched in viewModelScope, so it is cancelled
 * with the view model. Results are written into state, such as primaryCard or the activation
 * bottom sheet, or sent as events. Depending on the call, a failure becomes an error event, a
 * logout, a fallback navigation or only a log line. Feature flags, two-factor attempt counters and
 * the virtual card viewing restriction are read from PreferenceService and SessionManager when
 * asked.
 */
package com.jaltatix.core.viewmodel.card

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.CardStatusChange
import com.jaltatix.api.client.model.CardStatusReason
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.contentful.UPCCardActivationBottomSheet
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.getVCAccessRemainingTime
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.ReplaceCardReasonItemModel
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.SessionManager
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

class CardManagementViewModel(
    private val apiService: ApiService,
    private val contentfulClient: ContentfulClient,
    private val preferences: PreferenceService,
    private val sessionManager: SessionManager,
    private val dispatchers: DispatcherProvider,
) :

    MviBaseViewModel<CardManagementViewModelState, CardManagementEvent>(
        initialState = CardManagementViewModelState(),
    ) {
    /**
     * The config holds enabled flags and the state holds disabled flags, so each one is inverted,
     * except push provisioning, which is copied as is. For example, activateCard = true gives
     * isCardActivationDisabled = false. When the config gives no cardManagement, state is left
     * unchanged.
     */
    fun updateFeaturesDisabledState() {
        // A missing maintenance section or an empty featuresEnabled list gives a null
        // cardManagement.
        val cardManagement =
            preferences.androidConfigs.maintenance?.featuresEnabled?.firstOrNull()?.cardManagement

        cardManagement?.let { featureDisabled ->
            updateState {
                copy(
                    isCardActivationDisabled = !featureDisabled.activateCard,
                    isCardChangePinDisabled = !featureDisabled.changePin,
                    isReportCardDisabled = !featureDisabled.reportCard,
                    isVirtualCardDisabled = !featureDisabled.virtualCard,
                    isLockCardDisabled = !featureDisabled.lockCard,
                    isCardStatusDisabled = !featureDisabled.cardStatus,
                    isPushProvisioningEnabled = featureDisabled.pushProvisioning,
                )
            }
        }
    }

    fun toggleBiometricBottomSheet(isToShow: Boolean) {
        updateState { copy(showBiometricBottomSheet = isToShow) }
    }

    fun canLoginUsingFingerprint(): Boolean {
        return sessionManager.canLoginUsingFingerprint()
    }

    /**
     * The flag is set only after apiService.logout() returns, so if that call throws,
     * shouldLogoutUser stays false.
     */
    fun logout() =
        viewModelScope.launch(dispatchers.io) {
            apiService.logout()
            setState { copy(shouldLogoutUser = true) }
        }

    /**
     * distinctUntilChanged drops an emission equal to the one before it, so repeated identical
     * details send only one OnPrimaryCardDetailsLoaded. catch sits after onEach, so an exception
     * raised while sending the event is also turned into CardManagementError. flowOn(io) moves
     * only the operators above it, including onStart and onCompletion.
     */
    fun getCardPrimaryDetails(isCardReplacement: Boolean = true) =
        apiService.getCardPrimaryDetailsFlow(isCardReplacement)
            .onStart { setState { copy(showLoading = true) } }
            .onCompletion { setState { copy(showLoading = false) } }
            .distinctUntilChanged()
            .onEach {
                sendEvent(
                    CardManagementEvent.OnPrimaryCardDetailsLoaded(
                        it
                    )
                )
            }
            .catch { throwable ->
                sendEvent(
                    CardManagementEvent.CardManagementError(
                        throwable,
                    ),
                )
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * With the defaults, this sets the card to ACTIVE with an empty reason and today's date. A
     * LoginRequiredException logs the user out, whether it is thrown directly or wrapped as the
     * cause of another exception. For example, an exception whose cause is LoginRequiredException
     * goes to logout(). Any other failure sends OnVirtualCardReactivatedError.
     */
    fun activateVirtualDormantCard(
        cardStatus: CardStatusChange = CardStatusChange.ACTIVE,
        reason: String = "",
        date: LocalDate = getCurrentDateForLockUnlockCard(),
    ) = apiService.setCardStatusFlow(cardStatus, reason, date)
        .onStart { setState { copy(showLoading = true) } }
        .onCompletion { setState { copy(showLoading = false) } }
        .onEach { sendEvent(CardManagementEvent.OnVirtualCardReactivated) }
        .catch { throwable ->
            if (throwable is LoginRequiredException) {
                logout()
            } else {
                if (throwable.cause is LoginRequiredException)
                    logout()
                else
                    sendEvent(
                        CardManagementEvent.OnVirtualCardReactivatedError,
                    )
            }
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * When the status change succeeds, OnCardLocked is sent and a second, separate flow reloads
     * the primary card into state. That inner flow is launched on its own in viewModelScope, so
     * the outer flow does not wait for it, and each flow toggles showLoading by itself. The reload
     * event reports a status change whenever cardStatus is anything other than ACTIVE.
     */
    fun reportCardAsStolen(
        cardStatus: CardStatusChange,
        reason: String,
        date: LocalDate = getCurrentDateForLockUnlockCard(),
    ) = apiService.setCardStatusFlow(cardStatus, reason, date)
        .onStart { setState { copy(showLoading = true) } }
        .onCompletion { setState { copy(showLoading = false) } }
        .onEach {
            sendEvent(CardManagementEvent.OnCardLocked)
            // Reload the primary card so the new status is shown
            apiService.loadPrimaryCard(preferences.userId)
                .onStart { setState { copy(showLoading = true) } }
                .onCompletion { setState { copy(showLoading = false) } }
                .onEach { card -> setState { copy(primaryCard = card) } }
                .onEach { card ->
                    sendEvent(
                        CardManagementEvent.OnPrimaryCardLoaded(
                            card,
                            cardStatus != CardStatusChange.ACTIVE,
                        ),
                    )
                }
                .catch { throwable ->
                    sendEvent(
                        CardManagementEvent.CardManagementError(
                            throwable,
                        ),
                    )
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        }
        .catch { throwable ->
            sendEvent(
                CardManagementEvent.CardManagementError(
                    throwable,
                ),
            )
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun isTouchIdEnabled() = preferences.touchIdEnabled

    /**
     * This resets the onboarding counter. resetNbAttemptFor2FactorAuthentication further down
     * resets the non-onboarding one.
     */
    fun resetAuthLimitExceeded() = sessionManager.resetNbAttemptFor2FactorAuthenticationOnboarding()

    fun increaseAuthAttemps() = sessionManager.incrementNbAttemptFor2FactorAuthentication()

    fun setCardReason(cardReason: CardStatusReason) {
        updateState { copy(reasonForReplaceCard = cardReason) }
    }

    /**
     * The list is stored as given. getCardReasonName later looks up reason names in it.
     */
    fun setReasonToReplaceCurrentList(reasonToReplaceList: MutableList<ReplaceCardReasonItemModel>) {
        updateState { copy(reasonToReplaceList = reasonToReplaceList) }
    }

    fun setDescriptionAboutReplaceCard(descriptionAboutReplaceCard: String) {
        updateState { copy(descriptionAboutReplaceCard = descriptionAboutReplaceCard) }
    }

    /**
     * Formats the current local date-time as yyyy-MM-dd and parses it back, which leaves today's
     * date in the system zone with the time dropped. Because it is a default argument above, it is
     * evaluated again on each call.
     */
    fun getCurrentDateForLockUnlockCard(): LocalDate {
        val d1: LocalDate? = LocalDate.parse(
            LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
            DateTimeFormatter.ISO_DATE,
        )
        return d1 ?: LocalDate.now()
    }

    /**
     * Returns the name of the first entry whose reason matches. It returns an empty string when no
     * list has been set or nothing matches.
     */
    fun getCardReasonName(cardStatusReason: CardStatusReason): String {
        return state.value.reasonToReplaceList?.firstOrNull { it.cardStatusReason == cardStatusReason }?.name
            ?: ""
    }

    suspend fun canUseFingerprint(): Boolean = sessionManager.isCapableToLoginUsingFingerprint()

    fun updateCardActivated(isCardActivated: Boolean) {
        updateState { copy(isCardActivated = isCardActivated) }
    }

    /**
     * Returns true only when the pushProvisioning flag is present and true.
     */
    fun isPushProvisioningEnabled(): Boolean {
        // Like updateFeaturesDisabledState, this never throws: a missing config or empty list
        // gives false.
        return preferences.androidConfigs.maintenance?.featuresEnabled?.firstOrNull()
            ?.cardManagement?.pushProvisioning == true
    }

    fun updateVirtualCardActivated(isCardActivated: Boolean) {
        updateState { copy(isVirtualCardActivated = isCardActivated) }
    }

    fun updateActivateCardBottomSheet(bottomSheet: UPCCardActivationBottomSheet?) {
        updateState { copy(openActivateCardBottomSheet = bottomSheet) }
    }

    fun setShowCardReasonPickerState() {
        updateState { copy(showReasonReplaceCardPicker = true) }
    }

    fun updateReplaceCardErrorBottomSheet(isSheetOpen: Boolean) {
        updateState { copy(showUnableToReplaceCardBottomSheet = isSheetOpen) }
    }

    /**
     * Copies the preference value at call time, so later preference changes reach state only when
     * this is called again.
     */
    fun updateIsCardClosedForDormancy() {
        updateState {
            copy(
                isCardClosedForDormancy = preferences.isCardClosedForDormancy,
            )
        }
    }

    fun updateVirtualCard(isVirtualCard: Boolean) {
        updateState { copy(isVirtualCard = isVirtualCard) }
    }

    /**
     * The loaded content is stored in state through updateActivateCardBottomSheet. onCompletion
     * runs on failure too, so showLoading is cleared before the catch block navigates away.
     */
    fun fetchUPCCardActivationBottomSheet(id: String) = contentfulClient
        .getUPCCardActivationBottomSheetContent(id)
        .onStart {
            updateState { copy(showLoading = true) }
        }
        .onCompletion {
            updateState { copy(showLoading = false) }
        }
        .onEach {
            updateActivateCardBottomSheet(it)
        }
        .catch { errorEvent ->
            // Falls back to the card activation screen when the content can't be loaded
            Timber.e(errorEvent)
            sendEvent(CardManagementEvent.NavigateToCardActivation)
        }
        .flowOn(
            dispatchers.io,
        )
        .launchIn(viewModelScope)

    fun resetNbAttemptFor2FactorAuthentication() {
        sessionManager.resetNbAttemptFor2FactorAuthentication()
    }

    /**
     * Replacement counts as blocked when either flag is true. A missing card or null flags count
     * as not blocked, so this depends on loadPrimaryCard having filled primaryCard.
     */
    fun isReplaceCardBlocked(): Boolean {
        val primaryCard = state.value.primaryCard
        return primaryCard?.isProfileRecentlyUpdated == true ||
                primaryCard?.isReissueLimitReached == true
    }

    fun updateUserIntent(userIntentState: UserIntentState) {
        updateState { copy(userIntentState = userIntentState) }
    }

    // Loads the help screen content from Contentful
    fun loadHelpScreen(id: String, isForMaintenanceMode: Boolean = false) =
        contentfulClient
            .getHelpScreenByIdFlow(id = id)
            .onStart { setState { copy(showLoading = true) } }
            .onCompletion { setState { copy(showLoading = false) } }
            .onEach { event ->
                sendEvent(CardManagementEvent.OnHelpScreenLoaded(event, isForMaintenanceMode))
            }
            .catch { errorEvent -> Timber.e(errorEvent) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Failures are only logged. No event is sent, so the screen gets nothing, but showLoading is
     * still cleared by onCompletion.
     */
    fun fetchVcHelpContent(id: String) =
        contentfulClient
            .getHelpCategoryByIdFlow(id = id)
            .onStart { updateState { copy(showLoading = true) } }
            .onCompletion { updateState { copy(showLoading = false) } }
            .onEach { event ->
                sendEvent(CardManagementEvent.OnHelpCategoryLoaded(event))
            }
            .catch { Timber.e(it) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Unlike the reload inside reportCardAsStolen, this passes true as the second argument. The
     * card is written to state before the event is sent, so a handler that calls
     * isReplaceCardBlocked already sees the new card. isStatusChanged is passed into the event
     * unchanged.
     */
    fun loadPrimaryCard(isStatusChanged: Boolean = false) =
        apiService.loadPrimaryCard(preferences.userId, true)
            .onStart { setState { copy(showLoading = true) } }
            .onCompletion { setState { copy(showLoading = false) } }
            .onEach { card -> setState { copy(primaryCard = card) } }
            .onEach { event -> sendEvent(CardManagementEvent.OnPrimaryCardLoaded(event, isStatusChanged)) }
            .catch { throwable ->
                sendEvent(
                    CardManagementEvent.CardManagementError(
                        throwable,
                    ),
                )
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Each preference flag works once: it is copied into state and then cleared, so a second call
     * shows nothing again. The phone case stores the message text from preferences rather than a
     * boolean.
     */
    fun checkIfPhoneOrEmailRequestSent() {
        if (preferences.isEmailRequestSent) {
            updateState { copy(isEmailRequestSent = true) }
            preferences.isEmailRequestSent = false
        }

        if (preferences.isPhoneRequestSent) {
            updateState { copy(phoneRequestSent = preferences.contenfulPhoneNumberMessage) }
            preferences.isPhoneRequestSent = false
        }
    }

    fun incrementNbAttemptFor2FactorAuthentication() {
        sessionManager.incrementNbAttemptFor2FactorAuthentication()
    }

    /**
     * Unlike the non-onboarding increment above, this runs inside a coroutine in viewModelScope,
     * so the function returns without waiting for the counter to change.
     */
    fun incrementNbAttemptFor2FactorAuthenticationOnboarding() {
        viewModelScope.launch {
            sessionManager.incrementNbAttemptFor2FactorAuthenticationOnboarding()
        }
    }

    fun isNbAttemptLimitFor2FactorAuthenticationExceededOnboarding(): Boolean =
        sessionManager.isNbAttemptLimitFor2FactorAuthenticationExceededOnboarding()

    fun isNbAttemptLimitFor2FactorAuthenticationExceeded(): Boolean =
        sessionManager.isNbAttemptLimitFor2FactorAuthenticationExceeded()

    suspend fun canUseFingerprintLyft(): Boolean {
        return sessionManager.isCapableToLoginUsingLyftFingerprint()
    }

    /**
     * vcOtpFailedTime is compared with System.currentTimeMillis(), so it holds the time in
     * milliseconds until which viewing stays blocked. If it is still in the future, for example
     * now plus 60000, state is marked as restricted and the remaining time is sent. Once it has
     * passed, the time is reset to 0, the restriction flag is cleared and the view action goes
     * ahead.
     */
    fun isUserRestrictedToViewVirtualCard() {
        if (preferences.isUserRestrictedToViewCard) {
            if (preferences.vcOtpFailedTime >= System.currentTimeMillis()) {
                updateState { copy(isUserRestrictedToViewVC = true) }
                sendEvent(CardManagementEvent.OnUserRestrictedToViewVC(preferences.vcOtpFailedTime.getVCAccessRemainingTime()))
            } else {
                preferences.vcOtpFailedTime = 0L
                sendEvent(CardManagementEvent.ViewVirtualCardClick)
                preferences.isUserRestrictedToViewCard = false
            }
        } else {
            sendEvent(CardManagementEvent.ViewVirtualCardClick)
        }
    }
}
