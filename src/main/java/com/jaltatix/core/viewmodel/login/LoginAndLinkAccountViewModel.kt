/*
 * Drives the login screen, which signs users in either with a typed email and password or with
 * stored credentials. Each path first waits for the Firebase installation id, then collects an
 * ApiService flow on the io dispatcher in viewModelScope. Every successful response goes through
 * performLogin, which starts account linking when a link token is in state, publishes LoginDetails
 * and emits PerformLogin. Flags such as touchId, isRememberMeEmail and linkAccountToken are read
 * from state when the response arrives, so their setters must run before then to take effect.
 * Two-factor attempt counting is delegated to SessionManager.
 */
package com.jaltatix.core.viewmodel.login

import androidx.lifecycle.viewModelScope
import com.google.firebase.installations.FirebaseInstallations
import com.jaltatix.api.client.model.LoginResponseData
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.model.PhoneNumber
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.NotificationTokenUpdater
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.SessionManager
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import java.util.TimeZone

internal class LoginAndLinkAccountViewModel(
    private val apiService: ApiService,
    val preferenceService: PreferenceService,
    val sessionManager: SessionManager,
    private val notificationTokenUpdater: NotificationTokenUpdater,
    private val dispatcher: DispatcherProvider,
) : MviBaseViewModel<LoginAndLinkAccountViewState, LoginAndLinkAccountViewEvent>(
    LoginAndLinkAccountViewState(),
) {

    /**
     * Clears any earlier invalid-credentials message at once; the request itself starts only
     * inside the installation-id completion listener.
     */
    fun authenticateUsingStoredCredentials() {
        sendEvent(LoginAndLinkAccountViewEvent.HideInvalidCredentials)
        FirebaseInstallations.getInstance().id.addOnCompleteListener {
            // Because catch sits after onEach, exceptions thrown while handling the response,
            // including in performLogin, are reported as LoginError too.
            apiService.authenticateUsingStoredCredentialsFlow(
                true,
                it.result,
                TimeZone.getDefault().id,
            ).onStart {
                setState { copy(isLoading = true) }
            }.onCompletion {
                // onCompletion runs after success and after failure alike, so the loading flag is
                // always cleared once the flow ends.
                setState { copy(isLoading = false) }
            }.onEach(handleAuthenticateResponse())
                .catch { sendEvent(LoginAndLinkAccountViewEvent.LoginError(it)) }
                .flowOn(dispatcher.io)
                .launchIn(viewModelScope)
        }
    }

    /**
     * Launches its own collection and returns right away, so performLogin does not wait for it;
     * the empty catch swallows any error, so a failed link never surfaces as a login error.
     */
    private fun linkAccountToPlatforms(token: String) =
        apiService.linkAccountToPlatformFlow(
            token,
        ).catch { }
            .flowOn(dispatcher.io)
            .launchIn(viewModelScope)

    /**
     * The answer goes out as a one-off CanUseFingerPrint event rather than being kept in state.
     */
    fun canUseFingerPrint() {
        viewModelScope.launch(dispatcher.io) {
            sendEvent(
                LoginAndLinkAccountViewEvent.CanUseFingerPrint(
                    apiService.canAuthenticateUsingFingerprint(),
                ),
            )
        }
    }

    fun hasLoggedInBefore() = preferenceService.hasLoggedInBefore

    fun incrementAuthAttempt() = sessionManager.incrementNbAttemptFor2FactorAuthentication()

    fun isNbAttemptLimitFor2FactorAuthenticationExceeded(): Boolean {
        return sessionManager.isNbAttemptLimitFor2FactorAuthenticationExceeded()
    }

    fun isRememberMeDoorDash(): Boolean = preferenceService.isRememberMeDoordash

    /**
     * Unlike the stored-credentials path, HideInvalidCredentials is sent only when the flow starts
     * collecting, not as soon as this is called.
     */
    fun login(email: String, password: String) {
        FirebaseInstallations.getInstance().id.addOnCompleteListener {
            apiService.loginFlow(
                email = email,
                password = password,
                firebaseInstanceId = it.result.toString(),
                shouldRecordLocation = true,
                timeZoneId = TimeZone.getDefault().id,
            )
                .onStart {
                    // The installation id is saved as collection starts, before the server has
                    // answered.
                    preferenceService.firebaseInstanceId = it.result.toString()
                    setState { copy(isLoading = true) }
                    sendEvent(LoginAndLinkAccountViewEvent.HideInvalidCredentials)
                }.onCompletion {
                    setState { copy(isLoading = false) }
                }
                .onEach(handleLoginResponse(password, email))
                .catch {
                    sendEvent(LoginAndLinkAccountViewEvent.LoginError(it))
                }
                .flowOn(dispatcher.io)
                .launchIn(viewModelScope)
        }
    }

    /**
     * A stored-credentials login needs no credential bookkeeping: it goes straight to performLogin.
     */
    private fun handleAuthenticateResponse(): suspend (LoginResponseData) -> Unit = { performLogin(it) }

    /**
     * After a login with [email] and [password]: the user has now logged in here, and with touch id
     * on, these credentials are the ones a fingerprint unlocks next time.
     */
    private fun handleLoginResponse(password: String, email: String): suspend (LoginResponseData) -> Unit = {
        preferenceService.hasLoggedInBefore = true
        preferenceService.touchIdEnabled = state.value.touchId
        if (state.value.touchId) {
            // Credentials are written only when touch id is on; with it off, any username and
            // password stored earlier are left as they were.
            preferenceService.username = email
            preferenceService.password = password
        }
        performLogin(it)
    }

    /**
     * GoToLogin is sent without waiting for the server logout, which runs separately on io.
     */
    fun logout() {
        viewModelScope.launch(dispatcher.io) { apiService.logout() }
        sendEvent(LoginAndLinkAccountViewEvent.GoToLogin)
    }

    suspend fun performLogin(
        loginResponseData: LoginResponseData,
    ) {
        // Linking starts before the state update, so it runs alongside the rest of this method.
        state.value.linkAccountToken?.let {
            linkAccountToPlatforms(
                token = it,
            )
        }
        setState {
            copy(
                loginDetails = LoginDetails(
                    isTemporaryPassword = loginResponseData.isTemporary,
                    verificationRequired = loginResponseData.verificationRequired,
                    userEmail = loginResponseData.user?.email,
                    userPhone = loginResponseData.user?.phone,
                    failReason = loginResponseData.failReason,
                    kycRequired = loginResponseData.userTags?.kycRequired,
                ),
            )
        }

        // The event carries the details just set above, so observers receive this response's
        // values, not the previous login's.
        sendEvent(
            LoginAndLinkAccountViewEvent.PerformLogin(
                state.value.loginDetails,
            ),
        )
        preferenceService.isRememberMeDoordash = state.value.isRememberMeEmail
        // Falls back to 0 when userTags or its field is null.
        preferenceService.hasCompletedSecurityQuestions =
            loginResponseData.userTags?.hasCompletedSecurityQuestions ?: 0
    }

    fun resetAuthAttempts() {
        // Resets both counters, the login one and the onboarding one.
        sessionManager.resetNbAttemptFor2FactorAuthentication()
        sessionManager.resetNbAttemptFor2FactorAuthenticationOnboarding()
    }

    fun send2FaCodeOnPhone(
        phoneNumberString: String,
        failReason: String?,
        isTemporary: Int,
        kycRequired: Int,
    ) {
        val number = PhoneNumber(phoneNumberString)
        // An invalid number never reaches the API; it only produces InvalidPhoneError.
        if (number.isApiValid) {
            apiService.sendAuthenticated2FaCodePhoneFlow(
                number,
                true,
            )
                .onStart { setState { copy(isTwoFaRequired = true) } }
                .onCompletion { setState { copy(isTwoFaRequired = false) } }
                .onEach {
                // Passes on the caller's raw phone string rather than the parsed PhoneNumber.
                sendEvent(
                    LoginAndLinkAccountViewEvent.TwoFaCodeRequested(
                        phoneNumberString,
                        failReason,
                        isTemporary,
                        kycRequired,
                    ),
                )
            }
                .catch {
                sendEvent(LoginAndLinkAccountViewEvent.TwoFacCodeError(it))
            }
                .flowOn(dispatcher.io)
                .launchIn(viewModelScope)
        } else {
            sendEvent(LoginAndLinkAccountViewEvent.InvalidPhoneError)
        }
    }

    fun setLinkAccountToken(token: String?) {
        updateState { copy(linkAccountToken = token) }
    }

    fun setRememberMe(isRememberMe: Boolean) {
        updateState { copy(isRememberMeEmail = isRememberMe) }

        // Turning remember-me off clears the stored preference immediately; turning it on changes
        // only state, and performLogin writes it after the next successful login.
        if (!isRememberMe) {
            preferenceService.isRememberMeDoordash = isRememberMe
        }
    }

    fun setTouchId(state: Boolean) {
        updateState { copy(touchId = state) }
    }

    fun updateNotificationToken() {
        notificationTokenUpdater.update()
    }

    fun userEmail(): String? = preferenceService.userEmail
}
