/*
 * Drives the two-factor verification screens. Each public method reads the current MVI state,
 * checks an email or phone locally where needed, and starts an ApiService flow whose start and
 * completion toggle a progress flag and whose result goes out as a TwoFactorAuthenticationEvent.
 * The one-time code reaches state from several places: clipboard polling, SMS user consent
 * results, the provider polled by observeOtpValueChange, pullBuffer and the direct setters.
 * Several validate methods later read that code back from state. initializeMembers must run before
 * codes can arrive on their own, since it starts those collectors and registers the SMS receiver
 * that onCleared unregisters; request flows run upstream on dispatchers.io and are collected in
 * viewModelScope.
 */
package com.jaltatix.core.viewmodel.twofa

import android.annotation.SuppressLint
import android.app.Application
import android.content.ClipboardManager
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.firebase.installations.FirebaseInstallations
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.timerFlow
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.PhoneNumber
import com.jaltatix.core.otp.ConsentActivityResultLauncher
import com.jaltatix.core.otp.OtpSmsBroadcastReceiver
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.EmailValidator
import com.jaltatix.core.services.NotificationTokenUpdater
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.SessionManager
import com.jaltatix.core.viewmodel.MviBaseViewModel
import java.util.TimeZone
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Screen state lives in MviBaseViewModel, starting from a default
 * TwoFactorAuthenticationViewModelState. api, preferenceService and dispatchers are visible
 * outside the class, and the error handler classes receive this instance.
 */
class TwoFactorAuthenticationViewModel(
    internal val api: ApiService,
    private val updater: NotificationTokenUpdater,
    val preferenceService: PreferenceService,
    private val clipboard: ClipboardManager,
    private val smsReceiver: OtpSmsBroadcastReceiver,
    private val emailValidator: EmailValidator,
    private val sessionManager: SessionManager,
    private val smsRetrieverClient: SmsRetrieverClient,
    val consentActivityResultLauncher: ConsentActivityResultLauncher,
    private val application: Application,
    internal val dispatchers: DispatcherProvider,
) : MviBaseViewModel<TwoFactorAuthenticationViewModelState, TwoFactorAuthenticationEvent>(
    TwoFactorAuthenticationViewModelState(),
) {

    /**
     * Returns "onboarding" only while no session is logged in; for a logged-in user an empty
     * origin is sent instead. The onboarding send methods and updateEmailInStateAndSendCode pass
     * this value to the API.
     */
    private fun getOrigin(): String {
        return if (isLoggedIn()) "" else "onboarding"
    }

    /**
     * Sends the email held in state (empty if null), the given password, the Firebase installation
     * id, a false flag and the device time zone id, for example Europe/Paris. Every emitted
     * response sends GoToProfileScreen and any failure becomes an Error event; the returned Job
     * belongs to viewModelScope.
     */
    private fun observeLoginFlow(password: String, firebaseId: String): Job {
        return api.loginFlow(
            state.value.email.orEmpty(),
            password,
            firebaseId,
            false,
            TimeZone.getDefault().id,
        )
            .onStart {
                setState { copy(isLoading = true) }
            }.onCompletion {
                // onCompletion sits before catch, so it also sees failures and cancellation, and
                // the loading flag is cleared on every path. The other request methods below use
                // the same ordering.
                setState { copy(isLoading = false) }
            }.onEach {
                sendEvent(TwoFactorAuthenticationEvent.GoToProfileScreen)
            }.catch {
                // flowOn below moves every operator above it, including these state updates and
                // events, onto the IO dispatcher; only the collection started by launchIn runs in
                // viewModelScope's own context.
                sendEvent(TwoFactorAuthenticationEvent.Error(it))
            }.flowOn(dispatchers.io).launchIn(viewModelScope)
    }

    private fun onShowDashboard() {
        sendEvent(TwoFactorAuthenticationEvent.ShowDashboard)
    }

    /**
     * Copies the email from state, which may be null, into the stored user email.
     * changeProfileSettingsEmailSafelyDispose calls it after a successful change when its flag is
     * true.
     */
    fun resetEmailForUber() {
        preferenceService.userEmail = state.value.email
    }

    /**
     * Passing an empty string to setNextButtonEnabled disables the next button, because the button
     * is enabled only for a non-empty code; the not-valid flag is raised afterwards.
     */
    internal fun showOptNotValidError() {
        setNextButtonEnabled("")
        updateState { copy(showOtpNotValidError = true) }
    }

    /**
     * Submits the email from state, or an empty string, as the new profile email. On success, with
     * the flag set, the stored email is updated before NewEmailSaved goes out. On failure Error is
     * sent first and ChangeEmailError second, so listeners of both events see them in that order.
     */
    @SuppressLint("CheckResult")
    fun changeProfileSettingsEmailSafelyDispose(isForUberPro: Boolean = false) {
        api.changeProfileSettingsEmailFlow(state.value.email ?: "")
            .onStart {
                setState { copy(isLoading = true) }
            }.onCompletion {
                setState { copy(isLoading = false) }
            }.onEach {
                if (isForUberPro) {
                    resetEmailForUber()
                }
                sendEvent(TwoFactorAuthenticationEvent.NewEmailSaved)
            }.catch {
                sendEvent(TwoFactorAuthenticationEvent.Error(it))
                sendEvent(TwoFactorAuthenticationEvent.ChangeEmailError(it))
            }.flowOn(dispatchers.io).launchIn(viewModelScope)
    }

    val showKeyboard: Boolean
        get() = state.value.showKeyboard

    val phoneNumberFromPreferences: String?
        get() = preferenceService.userPhone

    /**
     * A null otp in state reads as an empty string here.
     */
    val otp: String
        get() = state.value.otp.orEmpty()

    val password: String?
        get() = preferenceService.password

    /**
     * Builds a PhoneNumber from the phone in state and calls the API only when it passes
     * isApiValid, sending its apiPhoneNumber form. Otherwise InvalidPhoneError is sent and no
     * request starts. A failed request sends Error followed by PhoneSaveFailure.
     */
    fun changeUserProfilePhoneNumber() {
        val newPhone = PhoneNumber(state.value.phone?:"")
        if (newPhone.isApiValid){
            api.changeProfileSettingsPhoneFlow(newPhone.apiPhoneNumber).onStart {
                setState { copy(isLoading = true) }
            }.onCompletion {
                setState { copy(isLoading = false) }
            }.onEach {
                sendEvent(TwoFactorAuthenticationEvent.NewPhoneSaved)
            }.catch{ error ->
                sendEvent(TwoFactorAuthenticationEvent.Error(error))
                sendEvent(TwoFactorAuthenticationEvent.PhoneSaveFailure(error))
            }.flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        }else{
            sendEvent(TwoFactorAuthenticationEvent.InvalidPhoneError)
        }
    }

    /**
     * Feature flags are stored only when the response carries a non-null value, so a missing value
     * keeps whatever was saved before. The empty catch swallows request errors, so no error event
     * ever comes from this method.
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
                it.data?.featureFlags?.let {
                    preferenceService.featureFlags = it
                }
            }
            .catch { }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    val enableNextButton: Boolean
        get() = state.value.enableNextButton

    /**
     * Starts the long-running collectors, asks Play services for SMS user consent and registers
     * the receiver. Each call launches a further set of collectors in viewModelScope.
     */
    fun initializeMembers() {
        // Poll the clipboard for a pasted one-time code
        timerFlow {
            // A clip counts only when its first item's text is exactly six digits: "482913"
            // becomes the otp, while "48291" or "48a913" is dropped. A null clip or a clip with no
            // items is also skipped. distinctUntilChanged stops the same copied code from being
            // written again on every poll.
            emit(clipboard.primaryClip)
        }
            .filterNotNull()
            .map { clip ->
                if (clip.itemCount > 0) clip.getItemAt(0).text else null
            }
            .filterNotNull()
            .map { text ->
                text.takeIf { it.length == 6 && it.all { c -> c.isDigit() } }
            }
            .filterNotNull()
            .distinctUntilChanged()
            .onEach { code ->
                setState {
                    copy(otp = code.toString())
                }
            }
            .launchIn(viewModelScope)

        // Consent results that are non-empty, contain at least one digit and differ from the
        // current otp are stored and then trigger the next step. The equality check reads state at
        // the moment each value arrives, so a code already placed there by the clipboard is not
        // submitted twice. Empty results are handled by the separate collector further down.
        consentActivityResultLauncher.smsOtpFlow
            .filterNot { it.isEmpty() }
            .filterNot { message -> message.none { it.isDigit() } }
            .filterNot { it == state.value.otp }
            .distinctUntilChanged()
            .onEach { message ->
                setOtp(message)
            }
            .onEach {
                // TriggerNext is sent only after setOtp for the same value, so the UI acts on a
                // code already in state.
                sendTriggerNext()
            }
            .launchIn(viewModelScope)
        // Consent intents without extras are dropped; every other intent is handed to the UI as
        // LaunchConsent so it can start the consent screen.
        smsReceiver.consentIntentFlow.filterNot { it.extras == null }
            .onEach {
                sendEvent(TwoFactorAuthenticationEvent.LaunchConsent(it))
            }.launchIn(viewModelScope)
        // An empty consent result, which the collector above filters out, is reported as a
        // validation failure.
        consentActivityResultLauncher.smsOtpFlow.filter { it.isEmpty() }.onEach {
            sendEvent(TwoFactorAuthenticationEvent.OnValidationFailure)
        }.launchIn(viewModelScope)

        // With a null sender, the SMS User Consent API accepts a matching message from any number.
        // The receiver is registered with the application context, and onCleared removes it again.
        smsRetrieverClient.startSmsUserConsent(null)
        smsReceiver.registerSmsReceiver(application)

        // Count the resend timer down once per second
        timerFlow(1000L, true) {
            // Each tick emits the current timerTick minus one, and negative values are dropped, so
            // the countdown stops at zero. For timerTick 3 the state becomes 2, then 1, then 0;
            // after that every emission is -1 and is ignored until something raises timerTick
            // again.
            emit(state.value.timerTick - 1)
        }.filterNot { it < 0 }.onEach { tick ->
            setState {
                copy(timerTick = tick)
            }

        }.launchIn(viewModelScope)

        // Seeds the email in state from the stored username, or an empty string when none is
        // saved. Later sends and validations that use the state email rely on this value.
        updateEmailInState(preferenceService.username ?: "")
    }

    fun isLoggedIn() = sessionManager.isLoggedIn

    /**
     * Only the length is checked: "123456" is valid, while "12345", "1234567" or a null otp are
     * not, and the characters themselves are not inspected. The result is written to state before
     * it is returned.
     */
    fun isOtpValid(): Boolean {
        val otpValid = (state.value.otp?.length == 6)

        updateState {
            copy(
                isOtpValid = otpValid
            )
        }

        return otpValid
    }

    /**
     * Awaits the Firebase installation id on the IO dispatcher, then starts observeLoginFlow with
     * it. An exception while getting the id reaches the handler and becomes OnValidationFailure.
     * The login request runs as its own job in viewModelScope and reports its own errors.
     */
    @SuppressLint("CheckResult")
    fun login(password: String) = this.viewModelScope.launch(dispatchers.io + CoroutineExceptionHandler { coroutineContext, throwable ->
        sendEvent(TwoFactorAuthenticationEvent.OnValidationFailure)
    }) {
        FirebaseInstallations.getInstance().id.await()?.let { fid ->
            observeLoginFlow(password, fid)
        }
    }


    /**
     * logout runs on the IO dispatcher and GoToLogin is sent only after it returns; if logout
     * throws, no navigation event is sent.
     */
    fun logoutUser() = viewModelScope.launch(dispatchers.io) {
        api.logout()

        sendEvent(TwoFactorAuthenticationEvent.GoToLogin)
    }

    // Polls the OTP provider on a timer and reacts to each new value
    fun observeOtpValueChange(otpProvider: () -> String): Flow<String> =
        timerFlow(50L) { emitOtpValue(otpProvider) }
            .onEach { otp ->
                sendEvent(TwoFactorAuthenticationEvent.ForceFocus(otp.length))
            }
            .distinctUntilChanged()
            .onEach { otp ->
                setState { copy(otp = otp) }
            }
            .onEach {
                // ForceFocus is sent on every poll, before distinctUntilChanged, using the code
                // length as the cell index; state and the next button change only when the code
                // differs from the previous value. The flow is cold, so no polling happens until
                // the caller collects it.
                setNextButtonEnabled(it)
            }

    /**
     * The base cleanup runs first; the receiver registered by initializeMembers is then released.
     */
    override fun onCleared() {
        super.onCleared()
        try {
            smsReceiver.unregisterReceiver(application)
        } catch (e: Exception) {
            // Failures while unregistering are ignored
        }
    }

    /**
     * Moves the clipboard buffer held in state into the otp field; a null buffer clears the otp.
     */
    fun pullBuffer() {
        setOtp(state.value.clipboardBuffer)
    }

    /**
     * The phone is checked locally before any request. Paid apps send no origin and all others
     * send "login". A LocalizedMessageException shows its own msg and any other error goes out as
     * Error; in both cases TwoFacCodeFailure follows.
     */
    fun reSend2FaCodeOnPhone(
        phoneNumberString: String,
        isPaidApp: Boolean,
    ) {
        val phoneNumber = PhoneNumber(phoneNumberString)
        if (!phoneNumber.isApiValid()) {
            sendEvent(TwoFactorAuthenticationEvent.ShowError("Invalid phone number.  Please try again."))
            return
        }

        api
            .sendAuthenticated2FaCodePhoneFlow(phoneNumber, true, if (isPaidApp) null else "login")
            .onStart {
                setState { copy(isLoading = true) }
            }.onCompletion {
                setState { copy(isLoading = false) }
            }.onEach {
                sendEvent(TwoFactorAuthenticationEvent.VerificationCodeSentOnPhone)
            }.catch { e ->
                if (e is LocalizedMessageException) {
                    sendEvent(TwoFactorAuthenticationEvent.ShowError(e.msg))
                } else {
                    sendEvent(TwoFactorAuthenticationEvent.Error(e))
                }
                sendEvent(TwoFactorAuthenticationEvent.TwoFacCodeFailure(e))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * Sends a code to the given email only when the validator accepts it, passing multistage and
     * origin through unchanged. Localized errors show their message and others become Error;
     * unlike the phone resend, no extra failure event follows.
     */
    fun reSend2FaOnEmail(
        email: String,
        origin: String?,
        multistage: Boolean,
    ) {
        if (emailValidator.validateEmail(email)) {
            api
                .send2FaCodeEmailVeficationFlow(email, multistage, origin)
                .onStart {
                    setState { copy(isLoading = true) }
                }.onCompletion {
                    setState { copy(isLoading = false) }
                }.onEach {
                    sendEvent(TwoFactorAuthenticationEvent.VerificationCodeSentOnEmail)
                }.catch { e ->
                    if (e is LocalizedMessageException) {
                        sendEvent(TwoFactorAuthenticationEvent.ShowError(e.msg))
                    } else {
                        sendEvent(TwoFactorAuthenticationEvent.Error(e))
                    }
                }.flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        } else {
            sendEvent(TwoFactorAuthenticationEvent.InvalidEmailError)
        }
    }

    /**
     * Registers this device with the current notification token, or an empty token when none
     * exists. Errors are swallowed and no event is sent, whether the call succeeds or fails.
     */
    fun registerDevice(rememberDevice: Boolean) {
        viewModelScope.launch {
            api
                .registerDevice(
                    updater.token.orEmpty(),
                    rememberDevice,
                ).catch { }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        }
    }

    /**
     * Only indices below 6 move focus, matching the six-character code length checked elsewhere.
     * An index of 6 or more is ignored, while negative values are not filtered.
     */
    fun requestCellFocus(cellIndex: Int) {
        if (cellIndex < 6) {
            updateState { copy(requestFocus = cellIndex) }
        }
    }

    /**
     * Resends the onboarding email code using the email in state and getOrigin. Here catch comes
     * before onEach, so it covers the request but not the success event sent after it.
     */
    fun resendVerificationCodeForEmailOnBoarding(): Job {
        return api.send2FAEmailCodeFlow(state.value.email ?: "", origin = getOrigin())
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .catch { sendEvent(TwoFactorAuthenticationEvent.Error(it)) }
            .onEach { sendEvent(TwoFactorAuthenticationEvent.VerificationCodeSentOnEmail) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun resetOtp() {
        updateState { copy(resetOtp = true) }
    }

    /**
     * Each validate method calls this first, so resetError is raised before the new request
     * starts.
     */
    fun resetOtpCodeError() {
        updateState { copy(resetError = true) }
    }

    /**
     * Stores the phone from state as both the username and the user phone, and turns off the
     * remember-me flag.
     */
    fun resetPhoneForUber() {
        preferenceService.username = state.value.phone
        preferenceService.userPhone = state.value.phone
        preferenceService.isRememberMeDoordash = false
    }

    /**
     * Send 2FA verification code on user's phone
     */
    fun send2FACode() {
        // The number is the country code in state followed by the phone in state. If the joined
        // value is invalid, InvalidPhoneError is sent and no request is made.
        val phoneNumber = PhoneNumber(state.value.countryCode + state.value.phone)
        if(! phoneNumber.isApiValid())
        {
           sendEvent(TwoFactorAuthenticationEvent.InvalidPhoneError)
           return
        }

        api.send2FACodeFlow(phoneNumber)
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach { sendEvent(TwoFactorAuthenticationEvent.VerificationCodeSentOnPhone) }
            .catch { sendEvent(TwoFactorAuthenticationEvent.Error(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * Asks the UI to advance to the next step; the SMS consent collector calls this right after
     * storing a code.
     */
    fun sendTriggerNext() {
        sendEvent(TwoFactorAuthenticationEvent.TriggerNext)
    }

    /**
     * Send verification code through email
     */
    fun sendVerificationCodeForEmailOnboardingEWA(): Job =
        api.send2FAEmailCodeEWA(preferenceService.onboardToken, origin = getOrigin())
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .catch { sendEvent(TwoFactorAuthenticationEvent.Error(it)) }
            .onEach { sendEvent(TwoFactorAuthenticationEvent.VerificationCodeSentOnEmail) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    //region Phone Onboarding
    fun sendVerificationCodeForPhoneOnboardingEWA() = api.send2FAPhoneCodeEWA(
        preferenceService.onboardToken,
        origin = getOrigin()
    )
        .onStart { setState { copy(sendingVerificationCodeOnPhoneOnboarding = true) } }
        .onCompletion { setState { copy(sendingVerificationCodeOnPhoneOnboarding = false) } }
        .catch { sendEvent(TwoFactorAuthenticationEvent.Error(it)) }
        .onEach { sendEvent(TwoFactorAuthenticationEvent.VerificationCodeSentOnPhone) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)
    //endregion

    //region Current Email
    fun sendVerificationCodeOnCurrentEmail(origin: String) {
        // The email in state is checked first. The send flow drives a dedicated window-visibility
        // flag instead of isLoading, and a failure sends Error followed by EmailSentFailure.
        val email = state.value.email ?: ""

        if (emailValidator.validateEmail(email)) {
            api.sendTwoFaCodeCurrentEmailSecurityVerificationFlow(email, origin)
                .onStart { setState { copy(sendingVerificationCodeOnCurrentEmailWindowVisibility = true) } }
                .onCompletion { setState { copy(sendingVerificationCodeOnCurrentEmailWindowVisibility = false) } }
                .onEach { sendEvent(TwoFactorAuthenticationEvent.VerificationCodeSentOnEmail) }
                .catch {
                    sendEvent(TwoFactorAuthenticationEvent.Error(it))
                    sendEvent(TwoFactorAuthenticationEvent.EmailSentFailure(it))
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        } else {
            sendEvent(TwoFactorAuthenticationEvent.InvalidEmailError)
        }
    }
    //endregion

    //region Current Phone
    fun sendVerificationCodeOnCurrentPhoneForEmailChange() {
        // Sends a code to the phone in state with the "update_email" purpose. Progress is shown
        // through verificationCodeCurrentPhone, and a failure sends Error followed by
        // CurrentPhoneError.
        val phoneNumber = PhoneNumber(state.value.phone ?: "")

        if (phoneNumber.isApiValid()) {
            api.send2FACodeCurrentPhoneVerificationFlow(phoneNumber, "update_email")
                .onStart { setState { copy(verificationCodeCurrentPhone = true) } }
                .onCompletion { setState { copy(verificationCodeCurrentPhone = false) } }
                .onEach { sendEvent(TwoFactorAuthenticationEvent.VerificationCodeSentOnPhone) }
                .catch {
                    sendEvent(TwoFactorAuthenticationEvent.Error(it))
                    sendEvent(TwoFactorAuthenticationEvent.CurrentPhoneError(it))
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        } else {
            sendEvent(TwoFactorAuthenticationEvent.InvalidPhoneError)
        }
    }

    //endregion


    fun sendVerificationCodeOnNewEmail() {
        // An invalid email in state stops with InvalidEmailError. A valid one is sent with the
        // "update_email" purpose, and a failure sends Error followed by EmailSentFailure.
        val emailToVerify = state.value.email ?: ""
        // Validate email before sending
        if (!emailValidator.validateEmail(emailToVerify)) {
            sendEvent(TwoFactorAuthenticationEvent.InvalidEmailError)
            return
        }
        api.sendTwoFaCodeNewEmailSecurityVerificationFlow(emailToVerify, "update_email")
                .onStart { setState { copy(isLoading = true) } }
                .onCompletion { setState { copy(isLoading = false) } }
                .onEach { sendEvent(TwoFactorAuthenticationEvent.VerificationCodeSentOnEmail) }
                .catch { exception ->
                    sendEvent(TwoFactorAuthenticationEvent.Error(exception))
                    sendEvent(TwoFactorAuthenticationEvent.EmailSentFailure(exception))
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
    }

    /**
     * An explicit phone argument takes precedence over the phone in state. Failures are sent as
     * Error with true as its second argument, and no separate failure event follows.
     */
    fun sendVerificationCodeOnNewPhone(phone: PhoneNumber? = null) {
        val phoneToVerify = phone ?: PhoneNumber(state.value.phone ?: "")
        // Validate phone before sending
        if (!phoneToVerify.isApiValid()) {
            sendEvent(TwoFactorAuthenticationEvent.InvalidPhoneError)
            return
        }
        api.send2FACodeNewPhoneVerificationFlow(phoneToVerify, "update_phone")
                .onStart { setState { copy(isLoading = true) } }
                .onCompletion { setState { copy(isLoading = false) } }
                .onEach { sendEvent(TwoFactorAuthenticationEvent.VerificationCodeSentOnPhone) }
                .catch { exception ->
                    sendEvent(TwoFactorAuthenticationEvent.Error(exception, true))
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
    }

    /**
     * Onboarding phone send with getOrigin as the origin. Progress is reported through
     * sendingVerificationCodeOnPhoneOnboarding rather than isLoading, so screens watching
     * isLoading will not show it.
     */
    fun sendVerificationCodeOnPhoneForOnBoarding() {
        val phoneToVerify = PhoneNumber(state.value.phone ?: "")
        // Validate phone before sending
        if (!phoneToVerify.isApiValid()) {
            sendEvent(TwoFactorAuthenticationEvent.InvalidPhoneError)
            return
        }
        api.send2FACodeFlow(phoneToVerify, origin = getOrigin())
                .onStart { setState { copy(sendingVerificationCodeOnPhoneOnboarding = true) } }
                .onCompletion { setState { copy(sendingVerificationCodeOnPhoneOnboarding = false) } }
                .catch { exception -> sendEvent(TwoFactorAuthenticationEvent.Error(exception)) }
                .onEach { sendEvent(TwoFactorAuthenticationEvent.VerificationCodeSentOnPhone) }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
    }

    fun setEnableNextButton(value: Boolean) {
        updateState { copy(enableNextButton = value) }
    }

    fun setIsOtpNotValid() {
        updateState { copy(isOtpNotValid = true) }
    }

    fun setIsTouchIdEnabled() {
        preferenceService.touchIdEnabled = true
    }

    /**
     * Any non-empty code enables the button, so a single digit "4" already does; an empty string
     * disables it.
     */
    fun setNextButtonEnabled(otp: String) =
        updateState { copy(enableNextButton = otp.isNotEmpty()) }

    /**
     * Accepts null, which clears the code held in state.
     */
    fun setOtp(value: String?) {
        updateState { copy(otp = value) }
    }

    fun setShowKeyboard(value: Boolean) =
        updateState { copy(showKeyboard = value) }

    fun showToast() =
        updateState { copy(showToast = true) }

    /**
     * Creates a ResendCodeCountDownTimer bound to this view model and starts it inside
     * viewModelScope; every call creates a new timer.
     */
    fun startResendCodeTimer() {
        viewModelScope.launch {
            val countDown = ResendCodeCountDownTimer(this@TwoFactorAuthenticationViewModel)
            countDown.start()
        }
    }

    fun startTimer() {
        updateState(StartTimerStateUpdate)
    }

    fun startTimerForUberPro() {
        startResendCodeTimer()
    }

    fun updateCountryCodeState(countryCode: String) =
        updateState { copy(countryCode = countryCode) }

    fun updateEmailInState(email: String?) {
        updateState { copy(email = email) }
    }

    /**
     * The email is written to state before the send because sendVerificationCodeOnCurrentEmail
     * reads it from state instead of taking it as an argument. Reversing the two steps would send
     * the code to the previous email.
     */
    fun updateEmailInStateAndSendCode(email: String?) {
        viewModelScope.launch {
            setState { copy(email = email) }
            sendVerificationCodeOnCurrentEmail(getOrigin())
        }
    }

    fun updateIsFromPhoneUpdateState(isFromPhoneUpdate: Boolean) {
        updateState { copy(isFromPhoneUpdate = isFromPhoneUpdate) }
    }

    fun updateOtp(otp: String) = updateState { copy(otp = otp) }

    fun updatePhoneInState(phone: String?) = updateState { copy(phone = phone) }

    /**
     * The same ordering applies here: the phone must be in state before
     * sendVerificationCodeOnCurrentPhoneForEmailChange reads it.
     */
    fun updatePhoneInStateAndSendCode(phone: String?) {
        viewModelScope.launch {
            setState { copy(phone = phone) }
            sendVerificationCodeOnCurrentPhoneForEmailChange()
        }
    }

    fun updatePhoneInStateFromPreferenceService() =
        updateState { copy(phone = preferenceService.userPhone) }

    fun updateProfileErrorForWithin24HoursChange(isError: Boolean) {
        updateState { copy(isProfileUpdateErrorFor24HoursChange = isError) }
    }

    /**
     * After resetting the error flag, validates the otp in state against the email in state. A
     * failure goes to a CurrentEmailValidationErrorHandler built with customLocalizedException and
     * this view model, which is invoked with the flow collector and the throwable.
     */
    fun validateTwoFactorCodeSentOnCurrentEmail(customLocalizedException: Boolean) {
        resetOtpCodeError()
        val email = this.state.value.email ?: ""
        if (emailValidator.validateEmail(email)) {
            api.validateTwoFaCodeCurrentEmailSecurityVerificationFlow(email, this.state.value.otp ?: "")
                .onStart { setState { copy(isLoading = true) } }
                .onCompletion { setState { copy(isLoading = false) } }
                .onEach {
                    sendEvent(TwoFactorAuthenticationEvent.OnEmailCodeValidated)
                }
                .catch { CurrentEmailValidationErrorHandler(customLocalizedException, this@TwoFactorAuthenticationViewModel)(this, it) }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        } else {
            sendEvent(TwoFactorAuthenticationEvent.InvalidEmailError)
        }
    }

    /**
     * Follows the same sequence as the current-email variant, but calls the new-email endpoint and
     * hands failures to ValidateNewEmailCodeErrorHandler.
     */
    fun validateTwoFactorCodeSentOnNewEmail(customLocalizedException: Boolean) {
        resetOtpCodeError()
        val email = this.state.value.email ?: ""
        if (emailValidator.validateEmail(email)) {
            api.validateTwoFaCodeNewEmailSecurityVerificationFlow(email, this.state.value.otp ?: "")
                .onStart { setState { copy(isLoading = true) } }
                .onCompletion { setState { copy(isLoading = false) } }
                .onEach {
                    sendEvent(TwoFactorAuthenticationEvent.OnEmailCodeValidated)
                }
                .catch { ValidateNewEmailCodeErrorHandler(customLocalizedException, this@TwoFactorAuthenticationViewModel)(this, it) }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        } else {
            sendEvent(TwoFactorAuthenticationEvent.InvalidEmailError)
        }
    }

    /**
     * Joins countryCode and phone, so "+44" and "7700900000" become "+447700900000" before the
     * check. The caller supplies the message shown when the number is invalid. The code comes from
     * the argument, not from state, and success sends OnValidationSuccess.
     */
    fun verifyCode(
        countryCode: String,
        phone: String,
        code: String,
        invalidPhoneNumberErrorMessage: String
    ) {
        val phoneValue = "$countryCode$phone"
        val phoneChecked = PhoneNumber(phoneValue)
        if (!phoneChecked.isApiValid()) {
            sendEvent(
                TwoFactorAuthenticationEvent.ShowError(
                    invalidPhoneNumberErrorMessage
                )
            )
            return
        }
        api.validate2FaCodeFlow(phoneChecked, code)
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach {
                setState { copy(isLoading = false) }
                sendEvent(TwoFactorAuthenticationEvent.OnValidationSuccess)
            }
            .catch { e ->
                sendEvent(
                    TwoFactorAuthenticationEvent.Error(
                        e
                    )
                )
            }
            .flowOn(dispatchers.io).launchIn(viewModelScope)
    }

    /**
     * The request starts only after the installation id task succeeds; if that task fails, no
     * event is sent at all. The listener runs outside the coroutine launched here, so that launch
     * only covers registering it.
     */
    fun verifyCodeForEmail(
        email: String,
        code: String,
        rememberDevice: Boolean,
        changePassword: Boolean
    ) {
        if (emailValidator.validateEmail(email)) {
            viewModelScope.launch {
                // The installation id identifies this device for the remember-device option
                FirebaseInstallations.getInstance().id.addOnSuccessListener { deviceId ->
                    api.validate2faEmailFlow(
                        email, code, true, rememberDevice, deviceId
                    )
                        .catch {
                            sendEvent(
                                TwoFactorAuthenticationEvent.OnInvalidEmailCodeResponse(
                                    "",
                                    changePassword
                                )
                            )
                        }
                        .onEach { response ->
                            if (response is MfaResponse.Standard) {
                                // A Standard response sends OnValidationSuccess followed by
                                // OnInvalidEmailCodeResponse carrying its successMessage. Any
                                // other response type, and either catch, sends
                                // OnInvalidEmailCodeResponse with an empty message and the
                                // changePassword flag.
                                sendEvent(TwoFactorAuthenticationEvent.OnValidationSuccess)
                                sendEvent(
                                    TwoFactorAuthenticationEvent.OnInvalidEmailCodeResponse(
                                        response.successMessage,
                                        changePassword
                                    )
                                )
                            } else {
                                sendEvent(
                                    TwoFactorAuthenticationEvent.OnInvalidEmailCodeResponse(
                                        "",
                                        changePassword
                                    )
                                )
                            }
                        }
                        .catch {
                            sendEvent(
                                TwoFactorAuthenticationEvent.OnInvalidEmailCodeResponse(
                                    "",
                                    changePassword
                                )
                            )
                        }
                        .flowOn(dispatchers.io).launchIn(viewModelScope)
                }
            }
        } else {
            sendEvent(TwoFactorAuthenticationEvent.InvalidEmailError)
        }
    }

    /**
     * Checks the phone, then waits for the installation id before sending the code, the device id
     * and the notification token. Request errors are reported as InvalidPhoneError rather than
     * Error.
     */
    fun verifyCodeForPhone(
        phone: String,
        code: String,
        rememberDevice: Boolean,
        invalidPhoneNumberErrorMessage: String
    ) {
        val phoneChecked = PhoneNumber(phone)
        if (!phoneChecked.isApiValid()) {
            sendEvent(
                TwoFactorAuthenticationEvent.ShowError(
                    invalidPhoneNumberErrorMessage
                )
            )
            return
        }
        FirebaseInstallations.getInstance().id.addOnSuccessListener { deviceId ->
            api.validateAuthenticated2FaPhoneCodeFlow(
                phoneChecked, code, true, rememberDevice, deviceId, updater.getToken(), true
            )
                .onStart { setState { copy(isLoading = true) } }
                .onCompletion { setState { copy(isLoading = false) } }
                .onEach {
                    setState { copy(isLoading = false) }
                    sendEvent(TwoFactorAuthenticationEvent.OnValidationSuccess)
                }
                .catch {
                    setState { copy(isLoading = false) }
                    sendEvent(TwoFactorAuthenticationEvent.InvalidPhoneError)
                }
                .flowOn(dispatchers.io).launchIn(viewModelScope)
        }
    }

    /**
     * Validates the otp in state against the phone in state. Success always sends
     * OnValidationSuccess, and sends NewPhoneValidationSuccess only when a flowType is given.
     * Failures go out as Error carrying customLocalizedException.
     */
    @SuppressLint("CheckResult")
    fun verifyCodeSentOnNewPhone(customLocalizedException: Boolean = false, flowType: FlowType? = null) {
        resetOtpCodeError()
        val phoneChecked = PhoneNumber(state.value.phone.orEmpty())
        if (phoneChecked.isApiValid()) {
            api.validate2FaCodeNewPhoneFlow(phoneChecked, state.value.otp.orEmpty()).onStart {
                setState {
                    copy(isLoading = true)
                }
            }.onCompletion {
                setState {
                    copy(isLoading = false)
                }
            }.onEach {
                setState {
                    copy(isLoading = false)
                }
                sendEvent(TwoFactorAuthenticationEvent.OnValidationSuccess)
                if (flowType != null) {
                    sendEvent(
                        TwoFactorAuthenticationEvent.NewPhoneValidationSuccess(
                            flowType
                        )
                    )
                }
            }.catch { e ->
                sendEvent(
                    TwoFactorAuthenticationEvent.Error(
                        e,
                        customLocalizedException
                    )
                )
            }.flowOn(dispatchers.io).launchIn(viewModelScope)
        } else {
            sendEvent(TwoFactorAuthenticationEvent.InvalidPhoneError)
        }
    }

    /**
     * onboarded is false when the response has no user or no flag. The UI receives it through
     * OnNewOnBoardingSuccess to choose the next screen.
     */
    fun verifyEmailCode(email: String, code: String): Job =
        api.validate2FacOnBoardingEmailCodeFlow(email, code)
            .onStart {
                setState { copy(isLoading = true) }
            }
            .onCompletion {
                setState { copy(isLoading = false) }
            }
            .onEach {
                val onboarded = it.user?.onboarded ?: false
                sendEvent(TwoFactorAuthenticationEvent.OnNewOnBoardingSuccess(onboarded))
            }
            .catch { e -> sendEvent(TwoFactorAuthenticationEvent.Error(e)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Every code typed is stored in state, but only a six-character code is sent to the API
     * together with the onboarding token; "12345" updates state and stops there. A rejected code
     * clears the otp before Error is sent.
     */
    fun verifyEmailCodeEWA(code: String) {
        updateState { copy(code = code) }

        if (code.length == 6) {
            api.validate2FacOnBoardingEmailCodeEWA(preferenceService.onboardToken, code)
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
                    sendEvent(TwoFactorAuthenticationEvent.Error(e))
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        }
    }

    fun verifyPhoneCodeEWA(code: String) {
        val shouldCallAPI = code.length == 6
        // buttonEnable mirrors whether the code has six characters, and the API is called only in
        // that case. A failure clears the otp and then sends Error.
        updateState { copy(buttonEnable = shouldCallAPI) }

        if (shouldCallAPI) api.validate2FacOnBoardingPhoneCodeEWA(
            preferenceService.onboardToken, code)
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

    /**
     * Verifies the OTP sent to the current phone number when the user is changing their email.
     *
     * customLocalizedException is handed to the error handler of the flow.
     */
    fun verifyPhoneCodeForEmailChange(customLocalizedException: Boolean = false) {
        resetOtpCodeError()

        val phone = PhoneNumber(state.value.phone ?: "")
        if (phone.isApiValid()) {
            api
                .validate2FaCodeCurrentPhoneFlow(
                    phoneNumber = phone,
                    otpCode = state.value.otp ?: ""
                )
                .onStart {
                    setState { copy(isLoading = true) }
                }.onCompletion {
                    setState { copy(isLoading = false) }
                }.onEach {
                    setState { copy(isLoading = false) }
                    sendEvent(TwoFactorAuthenticationEvent.OnValidationSuccess)
                    sendEvent(TwoFactorAuthenticationEvent.CurrentPhoneValidationSuccess)
                }.catch { error ->
                    setState {
                        // Failures are kept in state as otpCodeError together with the
                        // customLocalizedException flag instead of being sent as events, so the
                        // screen must observe state to show them.
                        copy(
                            isLoading = false,
                            otpCodeError = error,
                            customLocalizedException = customLocalizedException
                        )
                    }
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        } else {
            sendEvent(TwoFactorAuthenticationEvent.InvalidPhoneError)
        }
    }


    /**
     * Logs in with the stored password and returns without any request when none is saved. The
     * installation id is awaited on IO. An exception while getting it reaches the handler as
     * OnError, whereas login(password) reports the same case as OnValidationFailure.
     */
    fun login() {
        viewModelScope.launch(
            dispatchers.io + CoroutineExceptionHandler { _, throwable ->
                sendEvent(TwoFactorAuthenticationEvent.OnError(throwable))
            }
        ) {
            val password = password ?: return@launch
            val firebaseGenId = FirebaseInstallations.getInstance().id.await()

            firebaseGenId?.let { firebaseId ->
                observeLoginFlow(password, firebaseId)
            }
        }
    }
}
