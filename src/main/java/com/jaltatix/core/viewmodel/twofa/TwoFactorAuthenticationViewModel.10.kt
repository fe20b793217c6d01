package com.jaltatix.core.viewmodel.twofa

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

// This part of the class holds the email and phone code verification flows.
// Used here, declared in other parts:
//   fun setOtp(value: String)
class TwoFactorAuthenticationViewModel (
    private val api: ApiService,
    private val preferenceService: PreferenceService,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<TwoFactorAuthenticationViewModelState, TwoFactorAuthenticationEvent>() {

    /**
     * Every call starts a separate collection in viewModelScope. flowOn moves the operators above
     * it to dispatchers.io. The returned Job lets the caller cancel.
     */
    fun verifyEmailCode(email: String, code: String): Job =
        api.validate2FacOnBoardingEmailCodeFlow(email, code)
            .onStart {
                setState { copy(isLoading = true) }
            }
            .onCompletion {
                // This runs before the downstream catch, so isLoading is cleared on failure and
                // cancellation as well as on success.
                setState { copy(isLoading = false) }
            }
            .onEach {
                // A missing user or a missing onboarded flag counts as not onboarded.
                val onboarded = it.user?.onboarded ?: false
                sendEvent(TwoFactorAuthenticationEvent.OnNewOnBoardingSuccess(onboarded))
            }
            .catch { e -> sendEvent(TwoFactorAuthenticationEvent.Error(e)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun verifyEmailCodeEWA(code: String) {
        updateState { copy(code = code) }

        // The code is stored on every keystroke, but the request is sent only at exactly 6
        // characters. Shorter or longer input only updates state.
        if (code.length == 6) {
            api.validate2FacOnBoardingEmailCodeEWA(preferenceService.getOnboardToken(), code)
                .onStart {
                    setState { copy(isLoading = true) }
                }
                .onCompletion {
                    setState { copy(isLoading = false) }
                }
                .onEach {
                    sendEvent(TwoFactorAuthenticationEvent.OnEmailCodeValidated)
                }
                .catch { e ->
                    setOtp("")
                    // The entered code has already been cleared, so the next attempt starts empty.
                    sendEvent(TwoFactorAuthenticationEvent.Error(e))
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        }
    }

    fun verifyPhoneCodeEWA(code: String) {
        val shouldCallAPI = code.length == 6
        // The button is enabled only while exactly 6 characters are entered.
        updateState { copy(buttonEnable = shouldCallAPI) }

        if (shouldCallAPI) api.validate2FacOnBoardingPhoneCodeEWA(
            preferenceService.getOnboardToken(), code)
            .onStart {
                setState { copy(isLoading = true) }
            }
            .onCompletion {
                setState { copy(isLoading = false) }
            }
            .onEach {
                sendEvent(TwoFactorAuthenticationEvent.OnPhoneCodeValidated)
            }
            .catch { e -> setOtp("");
                sendEvent(TwoFactorAuthenticationEvent.Error(e)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

}
