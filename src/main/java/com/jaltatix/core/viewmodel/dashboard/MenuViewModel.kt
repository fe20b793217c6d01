/*
 * Backs a dashboard menu screen in an MVI style: top-level reducers written as MenuViewState
 * extension lambdas are applied through setState or updateState, and one-off outcomes go out as
 * MenuEvent values through sendEvent. Each network call is an ApiService flow that runs on the io
 * dispatcher and is launched in viewModelScope. Each one sets a loading reducer on start. Its
 * first catch handles failures from the API flow, and a second catch handles exceptions thrown by
 * the onEach handler. Stored flags in PreferenceService and counters in SessionManager are read,
 * consumed and reset here. Creating the model fills the profile fields of the state right away.
 */
package com.jaltatix.core.viewmodel.dashboard

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.jaltatix.api.client.model.GetNotificationsPopUpsResponse
import com.jaltatix.api.client.model.avibra.AvibraBenefitStatusResponse
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.custom.PicassoWrapper
import com.jaltatix.core.ext.maskEmailIncludingDomain
import com.jaltatix.core.ext.maskPhoneNumber
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.FeatureFlag
import com.jaltatix.core.services.FeatureFlagService
import com.jaltatix.core.services.NotificationTokenUpdater
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.SessionManager
import com.jaltatix.core.services.remoteconfig.FirebaseRemoteConfigService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.*

private val logoutStateUpdate: MenuViewState.() -> MenuViewState = {
    copy(isLoading = false, shouldLogOut = true)
}
/**
 * Each loader sets loading on start, and its error state clears it; of the success paths, the
 * popups' clears it.
 */
private val avibraLoadingState: MenuViewState.() -> MenuViewState = {
    copy(isLoading = true)
}

private val primaryCardLoadingState: MenuViewState.() -> MenuViewState = {
    copy(isLoading = true)
}

private val primaryCardErrorState: MenuViewState.() -> MenuViewState = {
    copy(isLoading = false)
}

private val avibraErrorState: MenuViewState.() -> MenuViewState = {
    copy(isLoading = false)
}

private val kycLoadingState: MenuViewState.() -> MenuViewState = {
    copy(isLoading = true)
}

private val kycErrorState: MenuViewState.() -> MenuViewState = {
    copy(isLoading = false)
}

private val notificationPopupsLoadingState: MenuViewState.() -> MenuViewState = {
    copy(isLoading = true)
}

private val notificationPopupsErrorState: MenuViewState.() -> MenuViewState = {
    copy(isLoading = false)
}

private val instantIssueLoadingState: MenuViewState.() -> MenuViewState = {
    copy(isLoading = true)
}

private val instantIssueErrorState: MenuViewState.() -> MenuViewState = {
    copy(isLoading = false)
}

/**
 * Only the state copy is blanked; the JSON written to preferences by
 * onGetNotificationPopupsSuccessful is left as it is.
 */
private val clearPopupUpdate: MenuViewState.() -> MenuViewState = {
    copy(userNotificationPopUps = "")
}

/**
 * The string is the Gson JSON built in onGetNotificationPopupsSuccessful, and the same JSON is
 * also stored in preferences.
 */
private fun notificationPopupsStateUpdate(popups: String): MenuViewState.() -> MenuViewState = {
    copy(userNotificationPopUps = popups, isLoading = false)
}

private fun preKycStatusUpdate(value: Boolean): MenuViewState.() -> MenuViewState = {
    copy(isStatusPreKYC = value)
}

private fun locationPermissionUpdate(shouldRequestLocationPermission: Boolean): MenuViewState.() -> MenuViewState = {
    copy(shouldRequestLocationPermission = shouldRequestLocationPermission)
}

/**
 * The initial MenuViewState goes to the base class. picasso is public so that screens using this
 * model can load images with it.
 */
class MenuViewModel(
    private val apiService: ApiService,
    private val preferenceService: PreferenceService,
    private val sessionManager: SessionManager,
    private val notificationTokenUpdater: NotificationTokenUpdater,
    private val dispatchers: DispatcherProvider,
    private val firebaseRemoteConfigService: FirebaseRemoteConfigService,
    private val featureFlagService: FeatureFlagService,
    val picasso: PicassoWrapper
) : MviBaseViewModel<MenuViewState, MenuEvent>(
    MenuViewState()
) {
    companion object {
        const val TAG = "MenuViewModel"
    }

    init {
        // Runs at construction, so the name, email and phone fields are filled before any loader
        // or event fires.
        getUserProfileDetails()
    }

    /**
     * A failure of the card request itself only sets the error state, and the flow ends without an
     * event. An exception thrown inside onEach reaches the second catch and is sent as
     * MenuEvent.Error.
     */
    fun loadPrimaryCard() = apiService.loadPrimaryCard(preferenceService.userId)
        .onStart { setState(primaryCardLoadingState) }
        .catch {
            setState(primaryCardErrorState)
        }.onEach {
            // A card that needs its balance goes straight to the dashboard event. Any other card
            // triggers a KYC fetch, which runs as its own launched job, so its failures never come
            // back to this chain.
            if (it.shouldFetchBalance()) {
                sendEvent(MenuEvent.LoadDashboardBasedOnCardStatus(it))
            } else {
                getKycStatus()
            }
        }.catch {
            sendEvent(MenuEvent.Error(it))
        }.flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun incrementNbAttemptFor2FactorAuthentication() {
        sessionManager.incrementNbAttemptFor2FactorAuthentication()
    }

    /**
     * Returns nothing; the outcome is only one of two events. When the restriction flag is set,
     * the stored time decides between them.
     */
    fun isUserRestrictedToViewVirtualCard() {
        if (!preferenceService.isUserRestrictedToViewCard) {
            sendEvent(MenuEvent.NavigateToViewVirtualCardScreen)
        } else {
            // If the stored time is still ahead, the popup is shown and the restriction stays in
            // place.
            if (preferenceService.vcOtpFailedTime > System.currentTimeMillis()) {
                sendEvent(MenuEvent.ShowRestrictionPopup)
            } else {
                // For example, a stored time 5000 ms before now has expired. It is reset to 0,
                // navigation is sent, and then the flag is cleared so the next call takes the
                // first branch.
                preferenceService.vcOtpFailedTime = 0
                sendEvent(MenuEvent.NavigateToViewVirtualCardScreen)
                preferenceService.isUserRestrictedToViewCard = false
            }
        }
    }

    fun isTouchIdEnabled(): Boolean = preferenceService.touchIdEnabled

    /**
     * Runs on every resume: refreshes the notification token, fetches the map keys again and
     * reports any pending email or phone request once.
     */
    fun onResumeMenuActivity() {
        updateNotification()
        getApiKeys()
        checkIfPhoneOrEmailRequestSent()
    }

    /**
     * mapNotNull drops a payload whose data is null, so no KYC event is sent for that response.
     */
    private fun getKycStatus() = apiService.getKycForUserFlow()
        .onStart { setState(kycLoadingState)  }
        .catch {
            setState(kycErrorState)
        }
        .mapNotNull { postNewKycResponsePayload ->
            postNewKycResponsePayload.data
        }
        .onEach {
            sendEvent(MenuEvent.LoadDashboardBasedOnKycStatus(it.kycStatus))
        }.catch { cause: Throwable ->
            sendEvent(MenuEvent.OnKycError(cause))
        }.flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * The steps run in order inside one coroutine, so an exception from logout stops the counter
     * reset and the navigation. Only the login-required path also updates state, clearing loading
     * and setting shouldLogOut.
     */
    fun performLogout(isLoginRequired: Boolean = false) = viewModelScope.launch {
        apiService.logout()

        sessionManager.resetNbAttemptFor2FactorAuthentication()

        if (isLoginRequired) {
            sendEvent(MenuEvent.GoToLogin)
            updateState(logoutStateUpdate)
        } else {
            sendEvent(MenuEvent.GoToWelcomeScreen)
        }

    }

    /**
     * When fetchPrimaryCard is true, delivery of the popups is handed to a second launched job,
     * which first learns whether the card is an instant-issue card. Upstream failures set the
     * error state, and failures during delivery send OnPopUpFetchError.
     */
    fun getNotificationPopups(fetchPrimaryCard: Boolean = false) =
        apiService.getNotificationsPopups()
            .onStart {
                setState(notificationPopupsLoadingState)
            }.catch { throwable ->
                setState(notificationPopupsErrorState)
            }.onEach { notifications ->
                // The primary card is only loaded when asked for, to tell whether it is an instant issue card
                if (fetchPrimaryCard) {
                    observeIsInstantIssueCard(notifications)
                } else {
                    onGetNotificationPopupsSuccessful(notifications, false)
                }
            }.catch {
                sendEvent(MenuEvent.OnPopUpFetchError)
            }.flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * If the card request itself fails, only the error state is set and the popups are not passed
     * on. If delivery with the card's flag throws, delivery is tried once more with false.
     */
    private fun observeIsInstantIssueCard(notifications: GetNotificationsPopUpsResponse) =
        apiService.loadPrimaryCard(preferenceService.userId)
            .onStart {
                setState(instantIssueLoadingState)
            }.catch { throwable ->
                setState(instantIssueErrorState)
            }.map { primaryCard ->
                primaryCard.instantIssuanceCard
            }.onEach { isInstantIssuePrimaryCard ->
                onGetNotificationPopupsSuccessful(notifications, isInstantIssuePrimaryCard)
            }.catch { cause: Throwable ->
                onGetNotificationPopupsSuccessful(notifications, false)
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Each flag is consumed: its event is sent and then it is cleared, so later resumes do not
     * repeat it. Both events can fire in the same call.
     */
    internal fun checkIfPhoneOrEmailRequestSent() {
        if (preferenceService.isEmailRequestSent) {
            sendEvent(MenuEvent.OnEmailRequestSent)
            preferenceService.isEmailRequestSent = false
        }
        if (preferenceService.isPhoneRequestSent) {
            sendEvent(MenuEvent.OnPhoneRequestSent(preferenceService.contenfulPhoneNumberMessage.toString()))
            preferenceService.isPhoneRequestSent = false
        }
    }

    fun updateNotification() {
        notificationTokenUpdater.update()
    }

    fun fetchRemoteConfig() {
        firebaseRemoteConfigService.fetchRemoteConfigData()
    }

    /**
     * Each key is the first entry of its list, or null when the data, the list or its first entry
     * is missing. A failed request sends two events, Error first and then ApiError.
     */
    fun getApiKeys() = apiService.getApiKeysFlow().onEach { apiKeysResponseData ->
            try {
                preferenceService.googleMapKey =
                    apiKeysResponseData.googleMapsData?.keys?.firstOrNull()
                preferenceService.googlePlacesKey =
                    apiKeysResponseData.googlePlacesData?.keys?.firstOrNull()

            } catch (e: NoSuchElementException) {
                e.printStackTrace()
            }
        }.catch { throwable: Throwable ->
            sendEvent(MenuEvent.Error(throwable))
            sendEvent(MenuEvent.ApiError(throwable))
        }.flowOn(dispatchers.io).launchIn(viewModelScope)

    /**
     * Does the same as onResumeMenuActivity except for fetching the API keys.
     */
    fun updateNotificationUpdater() {
        updateNotification()
        checkIfPhoneOrEmailRequestSent()
    }

    fun updateShouldRequestLocationPermissions(shouldRequestLocationPermission: Boolean) {
        updateState(locationPermissionUpdate(shouldRequestLocationPermission))
    }

    /**
     * Suspends, so callers must invoke it from a coroutine.
     */
    suspend fun canUseFingerprint() = sessionManager.isCapableToLoginUsingFingerprint()

    /**
     * Fire-and-forget: the counter is updated in viewModelScope, and the call returns before that
     * finishes.
     */
    fun incrementAuthAttempt() {
        viewModelScope.launch {
            sessionManager.incrementNbAttemptFor2FactorAuthenticationOnboarding()
        }
    }

    fun setupPreKYCStatus(value: Boolean) {
        updateState(preKycStatusUpdate(value))
    }

    /**
     * Visibility of the benefit perks depends only on this feature flag.
     */
    fun shouldShowAvibraPerks(): Boolean {
        return featureFlagService.isFeatureFlagActive(FeatureFlag.AVIBRA_LUNCH)
    }

    /**
     * A new Gson instance serialises the whole response. Preferences and state receive the JSON
     * before the event is sent, and the event carries the original response object, not the
     * string.
     */
    internal fun onGetNotificationPopupsSuccessful(
        notifications: GetNotificationsPopUpsResponse,
        isInstantIssueCard: Boolean
    ) {
        val mString = Gson().toJson(notifications)
        preferenceService.getUserNotificationsPopUp = mString
        updateState(notificationPopupsStateUpdate(mString))
        viewModelScope.launch(dispatchers.io) {
            sendEvent(MenuEvent.OnNotificationPopupsLoaded(notifications, isInstantIssueCard))
        }
    }

    /**
     * toString turns the stored value into a String for callers. clearDeeplinkValue below
     * overwrites it with an empty string.
     */
    fun getDeeplinkValue(): String = preferenceService.deepLinkKey.toString()
    fun clearDeeplinkValue() {
        preferenceService.deepLinkKey = ""
    }

    fun clearPopup() {
        updateState(clearPopupUpdate)
    }

    /**
     * The full name is the first and last name joined by one space. An email or phone that is
     * absent becomes an empty string instead of a masked value.
     */
    fun getUserProfileDetails() {
        updateState {
            copy(
                userName = "${preferenceService.userFirstName} ${preferenceService.userLastName}",
                maskedEmail = preferenceService.userEmail?.maskEmailIncludingDomain() ?: "",
                maskedPhone = preferenceService.userPhone?.maskPhoneNumber() ?: ""
            )
        }
    }

    /**
     * On success, the state is updated from the whole response first, and then the benefit status
     * from its data is sent so the icon can be shown. A failure in either step sends
     * MenuEvent.Error.
     */
    fun getAvibraBenefitInfo() = apiService.getAvibraBenefitStatusFlow()
        .onStart { setState(avibraLoadingState) }
        .catch {
            setState(avibraErrorState)
        }.onEach {
            updateState(AvibraBenefitInfoUpdate(it))
            sendEvent(MenuEvent.ShowAvibraIcon(it.data.benefitStatus))
        }.catch {
            sendEvent(MenuEvent.Error(it))
        }.flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun isNbAttemptLimitFor2FactorAuthenticationExceeded() =
        sessionManager.isNbAttemptLimitFor2FactorAuthenticationExceeded()

    fun isNbAttemptLimitFor2FactorAuthenticationExceededOnboarding() =
        sessionManager.isNbAttemptLimitFor2FactorAuthenticationExceededOnboarding()

    /**
     * performLogout also calls this reset on the session manager before it navigates.
     */
    fun resetNbAttemptFor2FactorAuthentication() =
        sessionManager.resetNbAttemptFor2FactorAuthentication()

    /**
     * Clears the stored redirection flag by writing false.
     */
    fun resetRedirectionFlag() {
        preferenceService.canRedirectToLyft = false
    }

}
