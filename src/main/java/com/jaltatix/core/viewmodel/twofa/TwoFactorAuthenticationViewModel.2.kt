package com.jaltatix.core.viewmodel.twofa

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.model.PhoneNumber
import com.jaltatix.core.otp.ConsentActivityResultLauncher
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

class TwoFactorAuthenticationViewModel(
    val consentActivityResultLauncher: ConsentActivityResultLauncher,
    private val dispatchers: DispatcherProvider,
    private val api: ApiService,
    val preferenceService: PreferenceService,
) : MviBaseViewModel<TwoFactorAuthenticationViewModelState, TwoFactorAuthenticationEvent>() {

    val showKeyboard: Boolean
        get() = state.value.showKeyboard

    val phoneNumberFromPreferences: String?
        get() = preferenceService.userPhone

    val otp: String
        get() = state.value.otp

    val password: String
        get() = preferenceService.getPassword()

    fun changeUserProfilePhoneNumber() {
        // A missing phone becomes an empty string, and PhoneNumber decides validity, so an invalid
        // or absent number sends InvalidPhoneError without calling the API.
        val newPhone = PhoneNumber(state.value.phone?:"")
        if (newPhone.isApiValid){
            api.changeProfileSettingsPhoneFlow(newPhone.apiPhoneNumber).onStart {
                setState { copy(isLoading = true) }
            }.onCompletion {
                // onCompletion runs after success or failure, so loading is always cleared.
                setState { copy(isLoading = false) }
            }.onEach {
                sendEvent(TwoFactorAuthenticationEvent.NewPhoneSaved)
            }.catch{ error ->
                sendEvent(TwoFactorAuthenticationEvent.Error(error))
                // A failure sends both the generic Error and the phone-specific PhoneSaveFailure.
                sendEvent(TwoFactorAuthenticationEvent.PhoneSaveFailure(error))
            }.flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        }else{
            sendEvent(TwoFactorAuthenticationEvent.InvalidPhoneError)
        }
    }

    /**
     * The returned Job lets the caller cancel or await the request.
     */
    fun getFeatureFlags(): Job =
        api.getFeatureFlagsFlow()
            .onStart {
                setState { copy(isLoading = true) }
            }
            .onCompletion {
                setState { copy(isLoading = false) }
                // The dashboard is shown whether or not the flags could be loaded
                onShowDashboard()
            }
            .onEach {
                // Flags are stored only when the response carries them; otherwise the stored flags
                // stay unchanged.
                it.data?.featureFlags?.let {
                    preferenceService.setFeatureFlags(it)
                }
            }
            .catch { }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    val enableNextButton: Boolean
        get() = state.value.enableNextButton

}
