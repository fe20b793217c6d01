/*
 * Backs the welcome screen by turning preferences, session data, API calls and Contentful lookups
 * into one WelcomeScreenViewState plus one-off WelcomeScreenEvent values. State changes go through
 * updateState or setState, and errors, dialogs and navigation go out through sendEvent. Each
 * remote call is a flow that runs upstream on the io dispatcher and is launched in viewModelScope.
 * Some of these flows also toggle isLoading. Configs from the API are written to preferences; if
 * that pipeline fails, the same id is requested from Contentful instead, and if that also fails an
 * empty Maintenance config is stored.
 */
package com.jaltatix.core.viewmodel.welcome

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.Configs
import com.jaltatix.api.client.model.Maintenance
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.custom.Helpers
import com.jaltatix.core.model.AlertDialogModel
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.SessionManager
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.viewmodel.welcome.WelcomeScreenEvent.GoToLogin
import com.jaltatix.core.viewmodel.welcome.WelcomeScreenEvent.MaintenanceApiCallCompleted
import com.jaltatix.core.viewmodel.welcome.WelcomeScreenEvent.OnEmailRequestSent
import com.jaltatix.core.viewmodel.welcome.WelcomeScreenEvent.OnError
import com.jaltatix.core.viewmodel.welcome.WelcomeScreenEvent.OnPhoneRequestSent
import com.jaltatix.core.viewmodel.welcome.WelcomeScreenEvent.OnVersionCheckSuccess
import com.jaltatix.core.viewmodel.welcome.WelcomeScreenEvent.OpenHelpTopic
import com.jaltatix.core.viewmodel.welcome.WelcomeScreenEvent.ShowSystemDownDialog
import java.io.Serializable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

class WelcomeScreenViewModel(
    private val apiService: ApiService,
    private val preferenceService: PreferenceService,
    private val contentfulClient: ContentfulClient,
    private val sessionManager: SessionManager,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<WelcomeScreenViewState, WelcomeScreenEvent>(
    WelcomeScreenViewState()
) {

    /**
     * The state is seeded from the stored flag before the writer is registered, so the writer
     * starts from the stored value rather than the WelcomeScreenViewState default.
     */
    init {
        updateState { copy(isNotificationSkipped = preferenceService.isNotificationSkipped) }
        collectStateProperty(WelcomeScreenViewState::isNotificationSkipped) {
            preferenceService.isNotificationSkipped = it
        }
    }

    /**
     * Welcome init
     */
    fun checkIfLoggedInBefore() =
        updateState {
            // Both flags are read fresh on each call; setNotificationDeniedOnce writes only the
            // preference, so the state shows that change only after this runs again.
            copy(
                hasLoggedInBefore = preferenceService.hasLoggedInBefore,
                isNotificationDeniedOnce = preferenceService.isNotificationDeniedOnce
            )
        }

    /**
     * This is read straight from the session and is not mirrored into the view state.
     */
    fun isUserLoggedIn(): Boolean = sessionManager.isLoggedIn

    /**
     * Check the app version and report success or the error
     */
    fun checkAppVersion() = apiService.checkAppVersionFlow()
        .catch {
            // This catch sits before onEach, so it handles only failures from checkAppVersionFlow;
            // an error there ends the flow without a success event.
            sendEvent(OnError(it))
        }
        .onEach {
            sendEvent(OnVersionCheckSuccess)
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * get maintenance data
     */
    fun getAndroidConfigs(
        baseUrl: String,
        platform: String,
        envName: String,
        id: String,
        isForUPC: Boolean = false
    ) = apiService.getAndroidConfigsFlow(baseUrl, platform, envName)
        .onStart {
            // isLoading is raised before the request starts.
            setState { copy(isLoading = true) }
        }
        .onCompletion {
            // onCompletion runs on success, failure or cancellation, and it runs before the catch
            // below, so loading is cleared before the fallback is launched.
            setState { copy(isLoading = false) }
        }
        .mapNotNull {
            // Responses without fields or configs are dropped, so nothing is stored and no
            // completion event is sent.
            it.fields?.configs
        }
        .onEach {
            // Configs are stored before the maintenance block is read, so a missing maintenance
            // block still updates the stored configs.
            updateConfigsInPreferences(it)
        }
        .mapNotNull {
            it.maintenance
        }
        .onEach {
            // Only an explicit true shows the dialog; a null isSystemDown is treated as false.
            // Title and body are chosen by Helpers.localize between the plain and _fr fields, with
            // !isForUPC as its flag; for example, the default isForUPC = false passes true.
            if (it.isSystemDown == true) {
                sendEvent(
                    ShowSystemDownDialog(
                        Helpers().localize(
                            { it.title },
                            { it.title_fr },
                            !isForUPC
                        ),
                        Helpers().localize(
                            { it.body },
                            { it.body_fr },
                            !isForUPC
                        ),
                        it.parameters?.date,
                        it.learnMoreId
                    )
                )
            }
            // This is sent for every maintenance value, down or not; for example, isSystemDown =
            // null gives MaintenanceApiCallCompleted(true, false).
            sendEvent(
                MaintenanceApiCallCompleted(
                    true,
                    it.isSystemDown == true
                )
            )
        }
        .catch {
            // Because this catch is last, failures in the request, in mapping or in the preference
            // write all trigger the Contentful fallback. The fallback runs as its own launched
            // flow, so its events can arrive after this OnError.
            requestContentFulForRemoteConfig(id)
            sendEvent(OnError(it))
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * Update Configs In Preferences
     */
    internal fun updateConfigsInPreferences(configs: Configs) {
        preferenceService.androidConfigs = configs
    }

    /**
     * Request contentful to get remote configs
     */
    fun requestContentFulForRemoteConfig(id: String) =
        contentfulClient.getAndroidConfigFlow(id)
            .onEach {
                // Contentful values are used as they are, with no localize step, unlike the API
                // path.
                if (it.isSystemDown == true) {
                    sendEvent(
                        ShowSystemDownDialog(
                            it.title,
                            it.body,
                            it.parameters?.date,
                            it.learnMoreId
                        )
                    )
                }
                sendEvent(
                    MaintenanceApiCallCompleted(
                        true,
                        it.isSystemDown == true
                    )
                )
            }
            .catch {
                // A failed fallback stores a Configs with a default Maintenance, replacing
                // whatever was stored, and only logs the error; the screen gets no event.
                updateConfigsInPreferences(Configs(Maintenance()))
                Timber.e(it)
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Logout function
     */
    fun performLogout() = viewModelScope.launch(dispatchers.io) {
        // GoToLogin is sent only after logout returns; if logout throws, no navigation event is
        // sent.
        apiService.logout()
        sendEvent(GoToLogin)
    }

    fun logoutSession() = performLogout()

    fun resetTwoFactorAttempts() {
        // Both two-factor attempt counters are reset together, the regular one and the onboarding
        // one.
        sessionManager.resetNbAttemptFor2FactorAuthentication()
        sessionManager.resetNbAttemptFor2FactorAuthenticationOnboarding()
    }

    /**
     * Helpscreen
     */
    fun getHelpScreen(id: String) =
        contentfulClient.getHelpScreenByIdFlow(id)
            .onStart {
                setState { copy(isLoading = true) }
            }
            .onCompletion {
                setState { copy(isLoading = false) }
            }
            .onEach {
                // Failures are only logged, so the screen sees loading end but receives no
                // OpenHelpTopic.
                sendEvent(OpenHelpTopic(it))
            }
            .catch {
                Timber.e(it)
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Contentful checks
     */
    fun checkIfPhoneOrEmailRequestSent() {
        // Each flag is one-shot: the event is sent and the flag is cleared, so repeat calls stay
        // silent. Both events can fire in one call.
        if (preferenceService.isEmailRequestSent) {
            sendEvent(OnEmailRequestSent)
            preferenceService.isEmailRequestSent = false
        }
        if (preferenceService.isPhoneRequestSent) {
            sendEvent(
                OnPhoneRequestSent(
                    preferenceService.contenfulPhoneNumberMessage.toString()
                )
            )
            preferenceService.isPhoneRequestSent = false
        }
    }

    fun updateDeepLinkKeyInPreferences(deepLinkKey: String) {
        preferenceService.deepLinkKey = deepLinkKey
    }

    fun setNotificationSkipped() {
        // Only the state changes here; the collector registered in init writes the value through
        // to preferences.
        updateState {
            copy(isNotificationSkipped = true)
        }
    }

    fun setNotificationDeniedOnce() {
        preferenceService.isNotificationDeniedOnce = true
    }

    fun setNotificationPopupEmpty() {
        preferenceService.getUserNotificationsPopUp = ""
    }

    fun getNotificationData(): Pair<String?, String?>? {
        return preferenceService.notificationData
    }

    fun updateNotificationData(value: Pair<String, String>?, isRewardsCategory: Boolean) {
        preferenceService.notificationData = value
        // A null value sets rewardCategory to an empty string; for example, ("a", "b") with
        // isRewardsCategory true sets it to "b".
        if (isRewardsCategory) updateRewardCategory(value?.second ?: "")
    }

    fun getCardActivationInPreferences(): Boolean =
        preferenceService.isCardActivationRequired

    fun setCardActivationInPreferences(value: Boolean) {
        preferenceService.isCardActivationRequired = value
    }

    fun updateErrorCodeInViewState(actionCode: ActionCode) {
        updateState { copy(actionCode = actionCode) }
    }

    fun updateRewardCategory(rewardCategory: String) {
        updateState { copy(rewardCategory = rewardCategory) }
    }

    fun setAlertDialog(value: AlertDialogModel?) {
        updateState { copy(alertDialogModel = value) }
    }

    /**
     * ActionCode extends Serializable, and LOGIN_ERROR is the only code declared in it.
     */
    interface ActionCode : Serializable {
        object LOGIN_ERROR : ActionCode
    }
}
