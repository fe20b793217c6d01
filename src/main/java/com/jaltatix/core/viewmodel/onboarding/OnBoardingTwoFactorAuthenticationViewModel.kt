/*
 * Drives the onboarding two-factor step. It checks an email address or phone number, asks
 * ApiService to send a code or onboarding token, and loads onboarding and help content from
 * ContentfulClient. Each request is a Flow that sets isLoading on start and clears it on
 * completion, runs its operators before flowOn on dispatchers.io, and is collected in
 * viewModelScope. Outcomes reach the screen as one-off events through sendEvent. State holds
 * isLoading, isEmailValid and showError, and preference flags carry notices of requests already
 * sent across screens.
 */
package com.jaltatix.core.viewmodel.onboarding

import androidx.lifecycle.viewModelScope

import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.contentful.OnboardingPhoneFail
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.PhoneNumber
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.EmailValidator
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.SessionManager
import com.jaltatix.core.viewmodel.MviBaseViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class OnBoardingTwoFactorAuthenticationViewModel constructor(
    private val apiService: ApiService,
    private val preferenceService: PreferenceService,
    private val contentfulClient: ContentfulClient,
    private val sessionManager: SessionManager,
    private val emailValidator: EmailValidator,
    private val dispatchers: DispatcherProvider,
) :
    MviBaseViewModel<OnBoardingTwoFactorAuthenticationViewModelState,
            OnBoardingTwoFactorAuthenticationEvent>(
        OnBoardingTwoFactorAuthenticationViewModelState()
    ) {

    /**
     * Each flag is cleared right after its event is sent, so a notice fires once per request. If
     * both flags are set, one call emits both events, email first.
     */
    fun checkIfPhoneOrEmailRequestSent() {
        if (preferenceService.isEmailRequestSent) {
            sendEvent(OnBoardingTwoFactorAuthenticationEvent.OnEmailRequestSent)
            preferenceService.isEmailRequestSent = false
        }
        if (preferenceService.isPhoneRequestSent) {
            sendEvent(OnBoardingTwoFactorAuthenticationEvent
                .OnPhoneRequestSent(preferenceService.contenfulPhoneNumberMessage.toString()))
            preferenceService.isPhoneRequestSent = false
        }
    }

    /**
     * The cast throws ClassCastException for any other item type. Because map sits upstream of
     * catch, that ends up as an Error event, and onCompletion still clears isLoading. The returned
     * Job lets the caller cancel collection.
     */
    fun getDataFromContentFul(id: String) : Job {

        return contentfulClient.getOnboardingPhoneFailFlow(id)
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .map { it as OnboardingPhoneFail }
            .onEach { sendEvent(OnBoardingTwoFactorAuthenticationEvent.OnBoardingPhoneFailDataLoaded(it)) }
            .catch { sendEvent(OnBoardingTwoFactorAuthenticationEvent.Error(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * Same pipeline as loadHelpScreen: each help screen loaded is sent as a LoadHelpTopic event.
     */
    fun getHelpTopic(id: String) : Job {

        return contentfulClient.getHelpScreenByIdFlow(id)
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach { sendEvent(OnBoardingTwoFactorAuthenticationEvent.LoadHelpTopic(it)) }
            .catch { sendEvent(OnBoardingTwoFactorAuthenticationEvent.Error(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun isEmailValid(email: String): Boolean {
        return emailValidator.validateEmail(email)
    }

    fun isLoggedIn(): Boolean {
        return sessionManager.isLoggedIn
    }

    fun isProgressBarTreatmentExperiment(): Boolean {
        // A missing maintenance block makes the comparison null == "treatment", so the result is
        // false rather than a crash.
        return preferenceService.androidConfigs.maintenance?.onboardingProgressBarExperiment == "treatment"
    }

    fun isTreatmentExperiment(): Boolean {
        return preferenceService.androidConfigs.maintenance?.onboardingExperiment == "treatment"
    }

    /**
     * Returns the collecting Job, and a failure in the Contentful flow becomes an Error event
     * instead of escaping the scope.
     */
    fun loadHelpScreen(contentfulId: String) : Job {

        return contentfulClient.getHelpScreenByIdFlow(contentfulId)
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach { sendEvent(OnBoardingTwoFactorAuthenticationEvent.LoadHelpTopic(it)) }
            .catch { sendEvent(OnBoardingTwoFactorAuthenticationEvent.Error(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * LimitExceeded is sent only after apiService.logout returns. If logout throws, the coroutine
     * ends without the event.
     */
    fun logout(lockoutTime: String): Job {

        return viewModelScope.launch(dispatchers.io) {

            apiService.logout()

            sendEvent(OnBoardingTwoFactorAuthenticationEvent.LimitExceeded(lockoutTime))
        }
    }

    fun sendOnboardingToken(emailAddress: String) {

        try {
            // An invalid address makes validate throw, which jumps to the catch block below before
            // any network call is made.
            EmailValidator().validate(emailAddress)
            updateShowErrorStatus(false)

            apiService.generateOnboardingToken(emailAddress)
                .onStart { setState { copy(isLoading = true) } }
                .onCompletion { setState { copy(isLoading = false) } }
                .onEach {
                    // Hides the loader as soon as an item arrives, before the redirect, rather
                    // than waiting for onCompletion.
                    setState { copy(isLoading = false) }
                    sendEvent(OnBoardingTwoFactorAuthenticationEvent.RedirectToCheckEmailScreen)
                }
                .catch {
                    setState { copy(isLoading = false) }
                    // A localized error still leads on to the check-email screen
                    if (it is LocalizedMessageException)
                        sendEvent(OnBoardingTwoFactorAuthenticationEvent.RedirectToCheckEmailScreen)
                    else
                        sendEvent(OnBoardingTwoFactorAuthenticationEvent.Error(it))
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        } catch (ex: Exception) {
            // This handles only failures thrown synchronously here, such as validation. Failures
            // inside the flow go to the operator catch above instead.
            updateState { copy(isLoading = false) }
            updateShowErrorStatus(true)
            sendEvent(OnBoardingTwoFactorAuthenticationEvent.Error(ex))
        }
    }

    fun updateEmail(email: String) {
        // An invalid email does not turn showError on. The error is only shown after a failed send
        // attempt, and a valid email clears it.
        val status = isEmailValid(email)
        updateState { copy(isEmailValid = status) }
        if (status) {
            updateShowErrorStatus(false)
        }
    }

    /**
     * The flag is inverted: passing true marks the email as invalid.
     */
    fun updateIsEmailInValidExplicitly(status: Boolean) {
        updateState { copy(isEmailValid = !status) }
    }

    fun updateShowErrorStatus(status: Boolean) {
        updateState { copy(showError = status) }
    }

    private fun getOrigin(): String {
        // A signed-in user sends an empty origin, while anyone else is tagged as "onboarding".
        return if(isLoggedIn()) "" else "onboarding"
    }

    fun validateEmailAddress(emailAddress: String) {
        try {
            // Same guard as sendOnboardingToken: validation failure skips the request and shows
            // the error.
            EmailValidator().validate(emailAddress)
            updateShowErrorStatus(false)

            apiService.send2FAEmailCodeFlow(
                emailAddress,
                origin = getOrigin()
            )
                .onStart { setState { copy(isLoading = true) } }
                .onCompletion { setState { copy(isLoading = false) } }
                .onEach {
                    setState { copy(isLoading = false) }
                    // The address is passed on with the success event so the next screen knows
                    // where the code went.
                    sendEvent(OnBoardingTwoFactorAuthenticationEvent.OnVerificationSuccess(emailAddress))
                }
                .catch {
                    setState { copy(isLoading = false) }
                    sendEvent(OnBoardingTwoFactorAuthenticationEvent.Error(it))
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        } catch (ex: Exception) {
            updateState { copy(isLoading = false) }
            updateShowErrorStatus(true)
            sendEvent(OnBoardingTwoFactorAuthenticationEvent.Error(ex))
        }
    }

    fun validatePhoneNumber(countryCode: String, phoneNumberString: String) {
        // The parts are joined without a separator, so "+1" and "5551234567" become
        // "+15551234567".
        val phoneNumber = PhoneNumber("$countryCode$phoneNumberString")
        // An invalid number sends InvalidPhoneError at once and no request is made.
        if (phoneNumber.isApiValid())
            viewModelScope.launch {
                apiService.send2FACodeFlow(
                    phoneNumber,
                    origin = getOrigin()
                )
                    .onStart { setState { copy(isLoading = true) } }
                    .onCompletion { setState { copy(isLoading = false) } }
                    .onEach { sendEvent(OnBoardingTwoFactorAuthenticationEvent.OnPhoneVerificationSuccess(phoneNumber)) }
                    .catch { sendEvent(OnBoardingTwoFactorAuthenticationEvent.Error(it)) }
                    .flowOn(dispatchers.io)
                    .launchIn(viewModelScope)
            }
        else
            sendEvent(OnBoardingTwoFactorAuthenticationEvent.InvalidPhoneError)
    }
}
