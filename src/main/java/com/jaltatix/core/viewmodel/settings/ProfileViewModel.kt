/*
 * Backs a profile settings screen. Each load method turns an API flow into a Job launched in
 * viewModelScope, so the collection ends when the view model is cleared. While the flow runs, the
 * method sets isLoading. Each result goes out as a one-shot ProfileEvent, and some results are
 * also copied into state. Any failure becomes a ProfileError event. Two-factor attempt counting
 * and fingerprint checks go straight to the session and preference services, and the stored userId
 * picks which user's data is requested.
 */
package com.jaltatix.core.viewmodel.settings

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.SessionManager
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val apiService: ApiService,
    private val sessionManager: SessionManager,
    private val preferenceService: PreferenceService,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<ProfileViewModelState, ProfileEvent>(ProfileViewModelState()) {

    /**
     * Holds no field of its own: reads come from the current state snapshot, and writes replace
     * the state through updateState, so observers of state see the change.
     */
    var flow: String
        get() = state.value.profileSettingFlow
        set(value) {
            updateState {
                copy(profileSettingFlow = value)
            }
        }

    fun addDelegate(delegate: RecyclerViewAdapterDelegate<Any>) {
        // Changes the adapter held in state in place, with no state update, so state observers are
        // not notified.
        state.value.connectedPlatformAdapter.delegatesManager.addDelegate(delegate)
    }

    fun isAuthLimitExceeded(): Boolean = sessionManager.isNbAttemptLimitFor2FactorAuthenticationExceededOnboarding()

    fun resetAuthLimitExceeded() {
        sessionManager.resetNbAttemptFor2FactorAuthenticationOnboarding()
    }

    suspend fun canUseFingerprint(): Boolean = sessionManager.isCapableToLoginUsingFingerprint()

    /**
     * flowOn moves every operator above it onto the io dispatcher. onCompletion sits before catch,
     * so isLoading is cleared on success, failure or cancellation. catch then turns upstream
     * errors, including ones thrown inside onEach, into an error event instead of failing the Job.
     */
    fun loadShippingAddress(): Job = apiService.getUserShippingAddressFlow()
        .onStart { setState { copy(isLoading = true) } }
        .onCompletion { setState { copy(isLoading = false) } }
        .onEach {
            // The event is sent before state is updated, so an event handler that reads state at
            // that moment still sees the previous address.
            sendEvent(ProfileEvent.OnShippingAddressLoaded(it))
            updateState { _ -> copy(shippingAddress = it) }
        }
        .catch {
            sendEvent(ProfileEvent.ProfileError(it))
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun loadResidentialAddress(): Job = apiService.loadAddressFlow()
        .onStart { setState { copy(isLoading = true) } }
        .onCompletion { setState { copy(isLoading = false) } }
        .onEach {
            sendEvent(ProfileEvent.OnResidentialAddressLoaded(it))
            updateState { _ -> copy(residentialAddress = it) }
        }
        .catch {
            sendEvent(ProfileEvent.ProfileError(it))
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * Uses the same loading, event-then-state and error order as the two address loaders.
     */
    fun getUserProfile(): Job = apiService.getProfileFlow()
        .onStart { setState { copy(isLoading = true) } }
        .onCompletion { setState { copy(isLoading = false) } }
        .onEach {
            sendEvent(ProfileEvent.OnProfileLoaded(it))
            updateState { _ -> copy(profile = it) }
        }
        .catch {
            sendEvent(ProfileEvent.ProfileError(it))
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun logout() =
        viewModelScope.launch(dispatchers.io) {
            // If logout throws, the LogoutUser event is never sent, because there is no catch in
            // this coroutine.
            apiService.logout()
            sendEvent(ProfileEvent.LogoutUser)
        }

    fun fetchUserDetails(): Job =
        apiService.loadUserFlow(preferenceService.userId)
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .mapNotNull { it.user }
            .onEach {
                sendEvent(ProfileEvent.DefineProfileFields(it))
            }
            .catch {
                sendEvent(ProfileEvent.ProfileError(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun loadPrimaryPaymentMethod(): Job = apiService.getPrimaryPaymentMethodFlow(preferenceService.userId)
        .onStart { setState { copy(isLoading = true) } }
        .onCompletion { setState { copy(isLoading = false) } }
        .mapNotNull { it.data?.paymentMethod }
        .onEach {
            sendEvent(ProfileEvent.OnPrimaryPaymentMethodLoaded(it))
        }
        .catch {
            sendEvent(ProfileEvent.ProfileError(it))
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * The userId is passed as its string form through the template.
     */
    fun loadConnectedPlatforms(): Job = apiService.getConnectedPlatformsFlow("${preferenceService.userId}")
        .onStart { setState { copy(isLoading = true) } }
        .onCompletion { setState { copy(isLoading = false) } }
        .mapNotNull { it.data }
        .onEach {
            sendEvent(ProfileEvent.OnConnectedPlatformLoaded(it))
        }
        .catch {
            sendEvent(ProfileEvent.ProfileError(it))
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun isFingerPrintEnabled() = preferenceService.touchIdEnabled

    fun incrementAuthAttempt() {
        // Launched without an explicit dispatcher, so the counter update runs on viewModelScope's
        // default context, not on dispatchers.io.
        viewModelScope
            .launch {
                sessionManager.incrementNbAttemptFor2FactorAuthenticationOnboarding()
            }
    }
}
