/*
 * View model for a help-topic screen that turns preference flags, session checks, help content and
 * card and logout API calls into state changes and one-shot events. Flow loaders set isLoading on
 * start and clear it on completion, then send each result as an event. They run on the io
 * dispatcher and are launched in viewModelScope, so they stop when the view model is cleared.
 * Request-sent flags in preferences are consumed: a true flag is cleared before its event is sent.
 */
package com.jaltatix.core.viewmodel.help

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.FeatureFlagService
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
import timber.log.Timber

class HelpTopicViewModel(
    private val api: ApiService,
    private val preferences: PreferenceService,
    private val contentfulClient: ContentfulClient,
    private val sessionManager: SessionManager,
    private val dispatchers: DispatcherProvider,
    private val featureFlagService: FeatureFlagService,
) : MviBaseViewModel<HelpTopicViewModelState, HelpTopicEvent>(
    HelpTopicViewModelState(),
) {
    suspend fun canUseFingerprint(): Boolean = sessionManager.isCapableToLoginUsingFingerprint()

    fun checkIfPhoneOrEmailRequestSent() {
        viewModelScope.launch {
            // The flag is reset before the event is sent, so a later call does not report the same
            // request again.
            if (preferences.isEmailRequestSent) {
                preferences.isEmailRequestSent = false
                sendEvent(HelpTopicEvent.EmailRequestSent)
            }
            if (preferences.isPhoneRequestSent) {
                preferences.isPhoneRequestSent = false
                // If the stored message is null, Kotlin's toString yields the text "null".
                sendEvent(HelpTopicEvent.PhoneRequestSent(preferences.contenfulPhoneNumberMessage.toString()))
            }
        }
    }

    /**
     * Returns the collecting Job. onCompletion also runs when the flow fails, so isLoading is
     * cleared even then, while catch only logs the error and sends no event.
     */
    fun getHelpScreen(id: String) =
        contentfulClient.getHelpScreenByIdFlow(
            id = id,
        ).onStart {
            setState { copy(isLoading = true) }
        }.onCompletion {
            setState { copy(isLoading = false) }
        }.onEach {
            sendEvent(
                HelpTopicEvent.OpenHelpTopic(
                    it,
                ),
            )
        }.catch { e ->
            Timber.e(e)
        }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun incrementAuthAttempt() {
        viewModelScope.launch {
            sessionManager.incrementNbAttemptFor2FactorAuthenticationOnboarding()
        }
    }

    fun isAuthLimitExceeded(): Boolean = sessionManager.isNbAttemptLimitFor2FactorAuthenticationExceededOnboarding()

    fun isLoggedIn(): Boolean = sessionManager.isLoggedIn

    /**
     * Unlike getHelpScreen, a failure here is sent to the screen as a HelpTopicError event.
     */
    fun loadPrimaryCard() =
        api
            .loadPrimaryCard(preferences.userId)
            .onStart {
                updateState { copy(isLoading = true) }
            }.onCompletion {
                updateState { copy(isLoading = false) }
            }.distinctUntilChanged()
            .onEach {
                // Because distinctUntilChanged sits upstream, a card equal to the previous one
                // does not trigger a second PrimaryCardLoaded.
                sendEvent(
                    HelpTopicEvent.PrimaryCardLoaded(
                        it,
                    ),
                )
            }.catch { err ->
                sendEvent(
                    HelpTopicEvent.HelpTopicError(err),
                )
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun logout() =
        viewModelScope.launch(dispatchers.io) {
            // The Logout event is sent only after this call returns; if it throws, no event is
            // sent.
            api.logout()
            this@HelpTopicViewModel.sendEvent(HelpTopicEvent.Logout)
        }

    fun resetAuthLimitExceeded() {
        // This runs synchronously, while incrementAuthAttempt launches a coroutine for its counter
        // change.
        sessionManager.resetNbAttemptFor2FactorAuthenticationOnboarding()
    }

    fun setCardConfig(
        isVirtual: Boolean,
        vcEnabledFromBackend: Boolean,
    ) {
        // Both flags change in a single state copy.
        updateState {
            copy(
                isVirtual = isVirtual,
                vcEnabledFromBackend = vcEnabledFromBackend,
            )
        }
    }
}
