/*
 * Backs a settings screen: it reads and writes user preferences for push notifications and Touch
 * ID, tracks two-factor attempt counts through SessionManager, and runs API calls for logout,
 * banking info and notification settings. Lasting values go into SettingsViewState through
 * updateState or setState, and one-off outcomes are sent as SettingsEvent. Each flow-based call
 * sets isLoading on start, clears it on completion, sends failures as OnError, and is collected in
 * viewModelScope, returning its Job. loadNotifications feeds its result into
 * updatePushNotifications.
 */
package com.jaltatix.core.viewmodel.settings

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.Notification
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.FeatureFlag
import com.jaltatix.core.services.FeatureFlagService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.SessionManager
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class SettingsViewModel(
    private val apiService: ApiService,
    private val preferenceService: PreferenceService,
    private val sessionManager: SessionManager,
    private val dispatchers: DispatcherProvider,
    private val featureFlagService: FeatureFlagService
) : MviBaseViewModel<SettingsViewState, SettingsEvent>(SettingsViewState()) {

    /**
     * Read from preferences on every access rather than cached, so a null stored value becomes an
     * empty string each time.
     */
    val email: String
        get() = preferenceService.userEmail
            ?: ""

    val phone: String
        get() = preferenceService.userPhone
            ?: ""

    val password: String
        get() = preferenceService.password.orEmpty()

    fun setNotificationStateInPreference(state: Boolean) {
        preferenceService.pushNotificationEnabled = state
        updateState { copy(pushNotificationEnabled = state) }
    }

    fun resetAuthLimitExceeded() {
        sessionManager.resetNbAttemptFor2FactorAuthenticationOnboarding()
    }

    /**
     * Gives the caller the result and also records it in state.
     */
    fun isAuthLimitExceeded(): Boolean {
        val exceeded =
            sessionManager.isNbAttemptLimitFor2FactorAuthenticationExceededOnboarding()
        updateState { copy(authLimitExceeded = exceeded) }
        return exceeded
    }

    fun incrementAuthAttempt() {
        // The increment runs in a launched coroutine, so it may not be finished when this returns,
        // and an immediate isAuthLimitExceeded call could still see the old count.
        viewModelScope.launch {
            sessionManager.incrementNbAttemptFor2FactorAuthenticationOnboarding()
        }
    }

    fun loadPushNotificationState() {
        updateState { copy(pushNotificationEnabled = preferenceService.pushNotificationEnabled) }
    }

    fun loadTouchIdEnabledValue() {
        updateState { copy(touchIdEnabled = preferenceService.touchIdEnabled) }
    }

    fun setTouchIdEnabledValue(value: Boolean) {
        preferenceService.touchIdEnabled = value

        // Enabling also turns remember-me on, while disabling leaves it unchanged.
        if (value) {
            // If user enables Touch ID, set rememberMe to true
            preferenceService.isRememberMeDoordash = true
        }

        updateState { copy(touchIdEnabled = value) }
    }

    suspend fun canUseFingerprint(): Boolean {
        return sessionManager.isCapableToLoginUsingFingerprint()
    }

    fun logout(): Job {
        return viewModelScope.launch(dispatchers.io) {
            // If logout throws, the coroutine ends before LogoutUser is sent.
            apiService.logout()
            sendEvent(SettingsEvent.LogoutUser)
        }
    }

    fun checkFirstPayout(): Job {
        // All operators above flowOn, including the state updates, run on the io dispatcher.
        // onCompletion also runs after an error, so isLoading is cleared on failure too.
        return apiService.getBankingInfoFlow()
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach { bankAccountInfo ->
                sendEvent(SettingsEvent.OnBankDetailsLoaded(bankAccountInfo))
            }
            .catch { sendEvent(SettingsEvent.OnError(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun isNotificationPrefsEnabled() = featureFlagService.isFeatureFlagActive(
        FeatureFlag.NOTIFICATIONS_V2
    )

    /**
     * Every fetched notification is set to the same flag, and an empty list sends nothing. For
     * example, enabled = false with three notifications sends all three with enabled = 0 in one
     * update.
     */
    fun loadNotifications(enabled: Boolean) =
        apiService.getUserNotificationsFlow()
            .onStart {
                setState { copy(isLoading = true) }
            }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach { notifications ->
                // Handle updating the notification state
                if (notifications.isNotEmpty()) {
                    // The new list holds the same Notification instances, so the loop changes the
                    // fetched objects themselves.
                    val updateObject = arrayListOf<Notification>()
                    updateObject.addAll(notifications)
                    for (notification in updateObject) {
                        notification.enabled = if (enabled) 1 else 0
                    }
                    // The update is collected in its own coroutine, so this flow's onCompletion
                    // can clear isLoading while the update is still running.
                    updatePushNotifications(updateObject)
                }
            }
            .catch { sendEvent(SettingsEvent.OnError(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Sends one OnNotificationUpdated event for each response the flow emits.
     */
    private fun updatePushNotifications(apiPayload: List<Notification>) =
        apiService.setUserNotificationsFlow(apiPayload)
            .onStart {
                setState { copy(isLoading = true) }
            }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach { response ->
                sendEvent(SettingsEvent.OnNotificationUpdated(response))
            }
            .catch { sendEvent(SettingsEvent.OnError(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
}
