/*
 * Drives the card-activation onboarding screen. At construction it reads maintenance flags into
 * state; later it gates virtual-card access behind a stored OTP-failure time and loads help
 * content. Help fetches run on the io dispatcher in viewModelScope, log errors instead of failing,
 * and report results through sendEvent. Two-factor attempt counting and the fingerprint check go
 * straight to SessionManager.
 */
package com.jaltatix.core.viewmodel.onboarding

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.getVCAccessRemainingTime
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.SessionManager
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class OnboardingCardActivationViewModel(
    private val preferenceService: PreferenceService,
    private val contentfulClient: ContentfulClient,
    private val sessionManager: SessionManager,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<OnboardingCardActivationViewModelState, OnboardingCardActivationEvent>(
    initialState = OnboardingCardActivationViewModelState(),
) {

    init {
        // Only the first featuresEnabled entry is read. A null anywhere in the chain leaves both
        // maintenance flags at their initial state.
        val isEnabled = preferenceService.androidConfigs.maintenance?.featuresEnabled?.firstOrNull()?.cardManagement
        isEnabled?.let {
            // Each flag is true when the feature is available, so maintenance is its negation:
            // activateCard false gives isLoginMaintenanceEnabled true.
            updateState { prevState ->
                prevState.copy(isLoginMaintenanceEnabled = !isEnabled.activateCard, isVCMaintenanceEnabled = !it.virtualCard)
            }
        }
    }

    suspend fun canUseFingerprint() = sessionManager.isCapableToLoginUsingFingerprint()

    fun incrementNbAttemptFor2FactorAuthentication() {
        sessionManager.incrementNbAttemptFor2FactorAuthentication()
    }

    fun isNbAttemptLimitFor2FactorAuthenticationExceeded() =
        sessionManager.isNbAttemptLimitFor2FactorAuthenticationExceeded()

    fun resetNbAttemptFor2FactorAuthentication() {
        sessionManager.resetNbAttemptFor2FactorAuthentication()
    }

    /**
     * Each call starts a new collection in viewModelScope and returns its Job.
     */
    fun fetchHelpScreen(contentfulId: String) = contentfulClient.getHelpScreenByIdFlow(contentfulId)
        .onEach { helpTopic -> sendEvent(OnboardingCardActivationEvent.TopicLoaded(helpTopic)) }
        .catch { error -> Timber.e(error) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun loadMaintenanceHelpScreen(contentfulId: String) = contentfulClient.getHelpScreenByIdFlow(contentfulId)
        .onEach { helpTopic -> sendEvent(OnboardingCardActivationEvent.HelpTopicLoaded(helpTopic)) }
        .catch { error -> Timber.e(error) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun isUserRestrictedToViewVirtualCard() {
        if (!preferenceService.isUserRestrictedToViewCard) {
            setHasLoggeInBefore()
            sendEvent(OnboardingCardActivationEvent.GoToViewVirtualCard)
        } else {
            // vcOtpFailedTime is compared as an epoch-millisecond deadline. For example, a value
            // of now plus 120000 still restricts, so the popup shows the remaining minutes.
            if (preferenceService.vcOtpFailedTime >= System.currentTimeMillis()) {
                val vcAccessMinute = preferenceService.vcOtpFailedTime.getVCAccessRemainingTime()
                sendEvent(OnboardingCardActivationEvent.ShowUserRestrictionsPopups(vcAccessMinute))
            } else {
                // Once the deadline has passed, the restriction is lifted: the time is cleared and
                // the flag reset, though the event is sent before the flag is written.
                preferenceService.vcOtpFailedTime = 0
                setHasLoggeInBefore()
                sendEvent(OnboardingCardActivationEvent.GoToViewVirtualCard)
                preferenceService.isUserRestrictedToViewCard = false
            }
        }
    }

    fun setHasLoggeInBefore() {
        preferenceService.hasLoggedInBefore = true
    }

    /**
     * Loads a help category rather than a topic, with the same io dispatch and error logging.
     */
    fun fetchVcHelpContent(helpCategoryTopic: String) =
        contentfulClient.getHelpCategoryByIdFlow(helpCategoryTopic)
            .onEach { helpCategory -> sendEvent(OnboardingCardActivationEvent.HelpCategoryLoaded(helpCategory)) }
            .catch { error -> Timber.e(error) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

}
