/*
 * Backs an intercept dialog by loading a help topic, posting the user's popup action, logging out
 * and passing two-factor attempt counting through to the session manager. Lasting values such as
 * the help topic, the loading flag and the logged-out flag go into state, while one-shot outcomes
 * and failures go out as events. Network and content work runs on the io dispatcher inside
 * viewModelScope, so it is cancelled when the view model is cleared.
 */
package com.jaltatix.core.viewmodel.intercept

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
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

class InterceptDialogViewModel(
    private val api: ApiService,
    private val preferences: PreferenceService,
    private val contentfulClient: ContentfulClient,
    private val sessionManager: SessionManager,
    private val dispatchers: DispatcherProvider
): MviBaseViewModel<InterceptDialogViewViewModelState, InterceptDialogViewEvent>(InterceptDialogViewViewModelState()){

    /**
     * Each help screen the flow emits is sent as an event tagged with actionType and also kept in
     * state. An upstream failure ends the flow and is sent as an exception event. The returned Job
     * lets the caller cancel the load.
     */
    fun getHelpTopic(id: String, actionType: String = ""): Job {
        return contentfulClient.getHelpScreenByIdFlow(id)
            .onEach { helpTopic ->
                sendEvent(InterceptDialogViewHelpTopicLoaded(helpTopic, actionType))
                updateState { copy(helpTopic = helpTopic) }
            }
            .catch { exception ->
                sendEvent(InterceptDialogViewException(exception))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    }

    /**
     * This is a suspend function, so callers must invoke it from a coroutine.
     */
    suspend fun canUseFingerprintLyft(): Boolean =
        sessionManager.isCapableToLoginUsingLyftFingerprint()

    fun incrementNbAttemptFor2FactorAuthentication() {
        sessionManager.incrementNbAttemptFor2FactorAuthentication()
    }

    fun resetNbAttemptFor2FactorAuthentication() {
        sessionManager.resetNbAttemptFor2FactorAuthentication()
    }

    fun isNbAttemptLimitFor2FactorAuthenticationExceeded(): Boolean =
        sessionManager.isNbAttemptLimitFor2FactorAuthenticationExceeded()

    fun setNotificationPopupEmpty(){
        preferences.getUserNotificationsPopUp = ""
    }

    /**
     * The logged-out flag is set only after api.logout() returns without throwing.
     */
    fun logout() =
        viewModelScope.launch(dispatchers.io) {
            api.logout()
            setState {
                copy(
                    isLoggedOut = true
                )
            }
        }

    /**
     * onStart sets the loading flag before the request, and onCompletion clears it on success,
     * failure or cancellation. Request errors become exception events, and each response emits
     * OnResponsePosted with the posted action.
     */
    fun postInterceptingData(
        sourceId: String,
        action: String
    ): Job = api.postNotificationsPopupActionFlow(
        sourceId = sourceId,
        action = action
    )
        .onStart {
            updateState { copy(isLoading = true) }
        }
        .onCompletion {
            updateState { copy(isLoading = false) }
        }
        .catch { exception ->
            sendEvent(InterceptDialogViewException(exception))
        }
        .onEach { response ->
            sendEvent(InterceptDialogViewEvent.OnResponsePosted(action))
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

}
