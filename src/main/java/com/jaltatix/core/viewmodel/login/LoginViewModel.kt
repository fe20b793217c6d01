/*
 * Runs a login screen: it holds LoginViewModelState through MviBaseViewModel, checks typed
 * credentials, sends requests through ApiService, and reports outcomes as LoginEvent values. Each
 * login first awaits the Firebase installation id, then starts an ApiService flow whose onStart
 * and onCompletion raise and clear isLoading. A successful password login goes through
 * onLoginSuccess before PerformLoginAction is launched, while a stored-credentials login goes
 * straight to performLogin. PreferenceService holds the state that outlives the screen: biometric
 * choice, username, password, keys, configs and feature flags. A config fetch that fails falls
 * back to ContentfulClient for the maintenance status.
 */
package com.jaltatix.core.viewmodel.login

import androidx.lifecycle.viewModelScope
import com.google.firebase.installations.FirebaseInstallations
import com.jaltatix.api.client.model.Configs
import com.jaltatix.api.client.model.LoginResponseData
import com.jaltatix.api.client.model.Maintenance
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.model.AlertDialogModel
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.EmailInvalidException
import com.jaltatix.core.services.EmailValidator
import com.jaltatix.core.services.NotificationTokenUpdater
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.SessionManager
import com.jaltatix.core.utils.AuthenticationMethod
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.viewmodel.welcome.WelcomeScreenViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.tasks.await
import timber.log.Timber
import java.util.TimeZone

/**
 * All flows and coroutines start in viewModelScope, so they are cancelled when the view model is
 * cleared.
 */
class LoginViewModel(
    private val apiService: ApiService,
    val sessionManager: SessionManager,
    val preferenceService: PreferenceService,
    val helpers: DataHelper,
    val notificationTokenUpdater: NotificationTokenUpdater,
    private val dispatchers: DispatcherProvider,
    private val emailValidator: EmailValidator,
    val contentfulClient: ContentfulClient
) : MviBaseViewModel<LoginViewModelState, LoginEvent>(LoginViewModelState()) {

    /**
     * The collector writes each non-null isEnableBiometric back to touchIdEnabled, and fetchData
     * seeds that field from the same preference, so any write-back triggered here stores the value
     * already held.
     */
    init {
        collectStateProperty(LoginViewModelState::isEnableBiometric) {
            // Null is skipped so an unset state field never overwrites the stored biometric
            // choice.
            if (it != null) {
                preferenceService.touchIdEnabled = it
            }
        }
        fetchData(preferenceService.touchIdEnabled)
        checkIfLoggedInBefore()
    }

    /**
     * Returns true when the email is null or empty; a value of only spaces counts as present,
     * because isNullOrEmpty does not trim.
     */
    private fun checkEmailErrors(): Boolean {
        val emailField = if (state.value.email.isNullOrEmpty())
            LoginFieldErrors.EMPTY else LoginFieldErrors.NO_ERROR
        // The map in the current state is changed in place; no new state is set by this line.
        state.value.fieldsError[LoginFieldType.EMAIL] = emailField
        return emailField != LoginFieldErrors.NO_ERROR
    }

    private fun checkPasswordErrors(): Boolean {
        val passwordField = if (state.value.password.isNullOrEmpty())
            LoginFieldErrors.EMPTY else LoginFieldErrors.NO_ERROR
        state.value.fieldsError[LoginFieldType.PASSWORD] = passwordField
        return passwordField != LoginFieldErrors.NO_ERROR
    }

    /**
     * Called after either field is edited, so typing in one field clears the markers on both.
     */
    private fun clearErrors() {
        state.value.fieldsError[LoginFieldType.EMAIL] = LoginFieldErrors.NO_ERROR
        state.value.fieldsError[LoginFieldType.PASSWORD] = LoginFieldErrors.NO_ERROR
    }

    /**
     * Stores the first Maps key and the first Places key from the response.
     */
    fun getApiKeys(sendError: Boolean = true) = apiService.getApiKeysFlow()
        .onEach {
            try {
                // An empty or null key list stores null, so an empty maps list still lets the
                // places key be saved.
                preferenceService.googleMapKey = it.googleMapsData?.keys?.firstOrNull()
                preferenceService.googlePlacesKey = it.googlePlacesData?.keys?.firstOrNull()
            } catch (e: NoSuchElementException) {
                e.printStackTrace()
            }
        }
        .catch {
            // With sendError false, a failed key fetch is dropped without an event, so callers can
            // fetch quietly.
            if (sendError) {
                sendEvent(LoginEvent.LoginError(it))
            }
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * Uses the stored onboardToken. flowOn sits right after the request, so only the request runs
     * on io, and onSuccess and catch run in viewModelScope's own context. On failure onSuccess is
     * never called.
     */
    private fun linkAccountToPlatforms(onSuccess: () -> Unit) =
        apiService.linkAccountToPlatformBeforeLogin(preferenceService.onboardToken)
            .flowOn(dispatchers.io)
            .onEach {
                onSuccess()
            }
            .catch {
                sendEvent(LoginEvent.LoginError(it))
            }
            .launchIn(viewModelScope)

    /**
     * The installation id is awaited on io, and a failed lookup reaches the handler as LoginError.
     * If the id is null, no request is made.
     */
    fun login(username: String, password: String, isForUberPro: Boolean = false) =
        viewModelScope.launch(
            dispatchers.io + CoroutineExceptionHandler { _, throwable ->
                sendEvent(LoginEvent.LoginError(throwable))
            }
        ) {
            FirebaseInstallations.getInstance().id.await()?.let {
                observeLogin(it, username, password, isForUberPro)
            }
        }

    private fun observeLogin(
        firebaseId: String,
        username: String,
        password: String,
        isForUberPro: Boolean = false
    ) {
        // Phone numbers are sent in international form with the +1 prefix
        var phoneNumber: String? = if (helpers.isPhoneNumberValid(username)) {
            // Keeps digits only, e.g. "(555) 123-4567" becomes "5551234567".
            val value = username.replace("\\D".toRegex(), "")
            // "5551234567" becomes "+15551234567", while "15551234567" already starts with 1 and
            // becomes "+15551234567" without a second 1.
            if (value.first() == '1') "+$value" else "+1$value"
        } else {
            null
        }

        // The request gets the trimmed password, but onLoginSuccess gets it as typed. For the
        // isForUberPro path the installation id also serves as the blackbox and PASSWORD as the
        // method. Every operator above flowOn, including the setState calls and onLoginSuccess,
        // runs on io.
        apiService.loginFlow(
            username = phoneNumber ?: username,
            password = password.trim(),
            firebaseId = firebaseId,
            isLoginUsingPasscode = true,
            timezone = TimeZone.getDefault().id,
            iovationBlackbox = if (isForUberPro) firebaseId else null,
            loginMethod = if (isForUberPro) AuthenticationMethod.PASSWORD.value else null
        )
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach {
                onLoginSuccess(
                    loginResponseData = it,
                    username = phoneNumber ?: username,
                    password = password,
                    firebase = firebaseId
                )
            }
            .catch {
                sendEvent(LoginEvent.LoginError(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * Same shape as observeLogin, but with no typed credentials and with BIOMETRICS as the method
     * for the isForUberPro path.
     */
    private fun observeUsingStoredCredentialsFlow(firebaseId: String, isForUberPro: Boolean = false) =
        apiService.authenticateUsingStoredCredentialsFlow(
            isLoginUsingPasscode = true,
            firebaseId = firebaseId,
            iovationBlackbox = if (isForUberPro) firebaseId else null,
            loginMethod = if (isForUberPro) AuthenticationMethod.BIOMETRICS.value else null,
        )
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach {
                // This path skips onLoginSuccess, so neither hasLoggedInBefore nor touchIdEnabled
                // is touched here.
                onAuthenticateUsingStoredCredentialsOnSuccess(it, firebaseId)
            }
            .catch {
                sendEvent(LoginEvent.LoginError(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * A true isSystemDown shows the maintenance dialog. False or null falls through, and the
     * biometrics prompt is shown only when isEnableBiometric is exactly true; for example, null
     * status with biometrics on gives the prompt.
     */
    private fun onSystemStatusResponse(
        isSystemDown: Boolean?,
        title: String?,
        body: String?,
        date: String?,
        learnMore: String?
    ) {
        if (isSystemDown == true) {
            sendEvent(
                LoginEvent.ShowSystemDownDialog(
                    title,
                    body,
                    date,
                    learnMore
                )
            )
        } else {
            if (state.value.isEnableBiometric == true) showBiometricsPrompt()
        }
    }

    /**
     * PerformLoginAction, built from the response, the installation id and this view model, is the
     * coroutine's block.
     */
    internal fun performLogin(loginResponseData: LoginResponseData, firebase: String) =
        viewModelScope.launch(block = PerformLoginAction(loginResponseData, firebase, this))

    fun setPasscodeReset(isPasscodeReset: Boolean = false) {
        updateState {
            copy(passcodeReset = isPasscodeReset)
        }
    }

    /**
     * The passcode is stored in state before login starts its own coroutine, using the stored
     * phone or an empty string.
     */
    fun submitLoginRequest(passcode: String, isForUberPro: Boolean = false) {
        viewModelScope.launch {
            updateState {
                copy(password = passcode)
            }
            login(state.value.phone ?: "", passcode, isForUberPro)
        }
    }

    fun authenticateUsingStoredCredentials(isForUberPro: Boolean = false) =
        viewModelScope.launch(
            dispatchers.io + CoroutineExceptionHandler { _, throwable ->
                updateState { copy(isLoading = false) }
                sendEvent(LoginEvent.LoginError(throwable))
            }) {
            // Loading is set before the id lookup; onCompletion of the stored-credentials flow
            // clears it, and the exception handler clears it if the lookup fails.
            setState { copy(isLoading = true) }
            FirebaseInstallations.getInstance().id.await()?.let {
                observeUsingStoredCredentialsFlow(it, isForUberPro)
            }
        }

    fun changeEnvironment() {
        sendEvent(LoginEvent.OnChangeEnvironment)
    }

    /**
     * Reads the preference twice: once into state and once as the return value.
     */
    fun checkIfLoggedInBefore(): Boolean {
        updateState {
            copy(hasLoggedInBefore = preferenceService.hasLoggedInBefore)
        }
        return preferenceService.hasLoggedInBefore
    }

    /**
     * Each flag is cleared after its event, so each message shows once per request, and both
     * events can fire in one call.
     */
    fun checkIfPhoneOrEmailRequestSent() {
        if (preferenceService.isEmailRequestSent) {
            sendEvent(LoginEvent.OnEmailRequestSent)
            preferenceService.isEmailRequestSent = false
        }
        if (preferenceService.isPhoneRequestSent) {
            val contenfulPhoneNumberMessage = preferenceService.contenfulPhoneNumberMessage ?: ""
            sendEvent(LoginEvent.OnPhoneRequestSent(contenfulPhoneNumberMessage))
            preferenceService.isPhoneRequestSent = false
        }
    }

    fun closeButtonClick() {
        sendEvent(LoginEvent.BackArrowClick)
    }

    fun disableFingerPrint() {
        updateState {
            copy(isTouchIdVisible = false)
        }
    }

    fun enableFingerPrint() {
        updateState {
            copy(isTouchIdVisible = true)
        }
    }

    /**
     * Also resets the field types and makes PASSCODE the login type.
     */
    fun fetchData(isTouchEnabled: Boolean) {
        updateState {
            copy(
                emailFieldType = LoginFieldType.EMAIL,
                passwordFieldType = LoginFieldType.PASSWORD,
                loginType = LoginType.PASSCODE,
                isEnableBiometric = isTouchEnabled
            )
        }
    }

    /**
     * After configs are stored, a null maintenance block ends the chain with no dialog or prompt.
     * When fields or configs are null, nothing is stored at all.
     */
    fun getAndroidConfigs(
        baseUrl: String,
        platform: String,
        envName: String,
        id: String
    ) = apiService.getAndroidConfigsFlow(
        baseUrl,
        platform,
        envName
    )
        .onStart {
            setState {
                copy(isLoading = true)
            }
        }
        .onCompletion {
            setState {
                copy(isLoading = false)
            }
        }
        .mapNotNull { it.fields?.configs }
        .onEach { response ->
            updateConfigsInPreferences(response)
        }
        .mapNotNull { it.maintenance }
        .onEach { response ->
            onSystemStatusResponse(
                response.isSystemDown,
                response.title,
                response.body,
                response.parameters?.date,
                response.learnMoreId
            )
        }
        .catch {
            // On any failure the maintenance status is requested from Contentful with id, and the
            // error is still reported.
            requestContentFulForRemoteConfig(id)
            sendEvent(LoginEvent.LoginError(it))
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * Errors are swallowed. onCompletion runs on success, failure and cancellation alike, so
     * OnFeatureFlagsFetched is always sent after loading is cleared. A null flag set leaves the
     * stored flags unchanged.
     */
    fun getFeatureFlags() = apiService.getFeatureFlagsFlow()
        .onStart {
            setState {
                copy(isLoading = true)
            }
        }
        .onCompletion {
            setState {
                copy(isLoading = false)
            }
            sendEvent(LoginEvent.OnFeatureFlagsFetched)
        }
        .onEach {
            it.data?.featureFlags?.let { flag ->
                preferenceService.featureFlags = flag
            }
        }
        .catch { }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * One OpenHelpTopic is sent per emitted screen; failures clear loading but send no event.
     */
    fun getHelpScreen(id: String) = contentfulClient.getHelpScreenByIdFlow(id)
        .onStart {
            setState {
                copy(isLoading = true)
            }
        }
        .onCompletion {
            setState {
                copy(isLoading = false)
            }
        }
        .onEach {
            sendEvent(LoginEvent.OpenHelpTopic(it))
        }
        .catch { }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun incrementNbAttemptFor2FactorAuthentication() {
        sessionManager.incrementNbAttemptFor2FactorAuthentication()
    }

    fun isAvailableBiometric(isAvailable: Boolean) {
        updateState(IsAvailableBiometricUpdate(isAvailable))
    }

    fun isLoggedIn(): Boolean {
        return sessionManager.isLoggedIn
    }

    fun loadViewData() = viewModelScope.launch(dispatchers.io) {
        val canUseFinger = apiService.canAuthenticateUsingFingerprint()
        setState(LoginViewModelShowOpenSettingsForBiometrics(canUseFinger))
    }

    /**
     * Both checks run before the test, so both fields get their error markers even when the first
     * one fails.
     */
    fun loginEwa(linkAccount: Boolean) {
        val isEmailError = checkEmailErrors()
        val isPasswordError = checkPasswordErrors()

        if (!isEmailError && !isPasswordError) {
            val login = {
                login(state.value.email ?: "", state.value.password ?: "", false)
            }

            // Credentials are saved before linking, and the login runs only from the link's
            // success callback.
            if (linkAccount) {
                preferenceService.username = state.value.email
                preferenceService.password = state.value.password
                linkAccountToPlatforms {
                    login()
                }
            } else {
                login()
            }
        }
    }

    fun logoutSession() {
        sessionManager.onLogout()
        updateState { copy(logoutUser = true) }
    }

    internal fun onAuthenticateUsingStoredCredentialsOnSuccess(
        loginResponseData: LoginResponseData,
        firebase: String
    ) = viewModelScope.launch {
        performLogin(loginResponseData, firebase)
    }

    /**
     * hasLoggedInBefore is set before the branch, so it is set even when a passcode change is
     * required.
     */
    internal suspend fun onLoginSuccess(
        loginResponseData: LoginResponseData,
        username: String,
        password: String,
        firebase: String
    ) {
        preferenceService.hasLoggedInBefore = true
        // When user or createdAt is null, toString on the null value stores the text "null".
        preferenceService.creationDate = loginResponseData.user?.createdAt.toString()

        // A change-passcode flow is taken only for isTemporary == 1 with verificationRequired
        // exactly false; a null verificationRequired goes to the normal login path.
        if (loginResponseData.isTemporary == 1 && loginResponseData.verificationRequired == false) {
            // The temporary password is kept in state, and performLogin is not called on this
            // branch.
            setState(LoginSuccessStateUpdate(password))
            sendEvent(LoginEvent.ShowChangePasscodeScreen)
        } else {
            updateTouchId(username)
            performLogin(loginResponseData, firebase)
        }
    }

    fun performLogout() = viewModelScope.launch(dispatchers.io) {
        apiService.logout()
    }

    /**
     * When this fetch also fails, a Configs with a default Maintenance is stored and the error is
     * logged, not sent as an event.
     */
    fun requestContentFulForRemoteConfig(id: String) = contentfulClient.getAndroidConfigFlow(id)
        .onEach { response ->
            onSystemStatusResponse(
                response.isSystemDown,
                response.title,
                response.body,
                response.parameters?.date,
                response.learnMoreId
            )
        }
        .catch {
            updateConfigsInPreferences(
                Configs(maintenance = Maintenance())
            )
            Timber.e(it)
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun resetNbAttemptFor2FactorAuthentication() {
        sessionManager.resetNbAttemptFor2FactorAuthentication()
    }

    fun setAlertDialog(value: AlertDialogModel?) {
        updateState { copy(alertDialogModel = value) }
    }

    fun setEmail(email: String) {
        updateState(SetEmailUpdate(email))
        clearErrors()
    }

    fun setIsEnableBiometric(isEnableBiometric: Boolean) {
        updateState {
            copy(isEnableBiometric = isEnableBiometric)
        }
    }

    fun setPassword(password: String) {
        updateState(LoginViewModelSetPassword(password))
        clearErrors()
    }

    /**
     * Turning remember-me off clears the stored flag, but turning it on leaves the stored flag as
     * it is.
     */
    fun setRememberMe(isRememberMeEmail: Boolean) = viewModelScope.launch {
        setState(LoginViewModelSetRememberMe(isRememberMeEmail))
        if (!isRememberMeEmail) {
            preferenceService.isRememberMeDoordash = false
        }
    }

    fun showBiometricsPrompt() {
        sendEvent(LoginEvent.ShowBiometricsPrompt)
    }

    fun showOpenSettingsForBiometrics(isShowOpenSettingsForBiometrics: Boolean) {
        updateState { copy(showOpenSettingsForBiometrics = isShowOpenSettingsForBiometrics) }
    }

    fun toggleBiometricBottomSheet(isToShow: Boolean) {
        updateState {
            copy(showBiometricBottomSheet = isToShow)
        }
    }

    /**
     * The preference is written at once, unlike setIsEnableBiometric, which changes state only and
     * reaches the preference through the init collector.
     */
    fun toggleTouchId(isChecked: Boolean) {
        preferenceService.touchIdEnabled = isChecked
        updateState {
            copy(
                touchIdChecked = isChecked,
                showBiometricBottomSheet = false
            )
        }
    }

    fun updateActionCode(actionCode: WelcomeScreenViewModel.ActionCode) {
        updateState {
            copy(actionCode = actionCode)
        }
    }

    internal fun updateConfigsInPreferences(configs: Configs) {
        preferenceService.androidConfigs = configs
    }

    fun updateLoggedIn() = sessionManager.updateLoggedIn()

    /**
     * Both fields get the same marker: INVALID_CREDENTIALS when isError is true, otherwise
     * NO_ERROR.
     */
    fun updateLoginError(isError: Boolean) {
        updateState {
            copy(showInvalidCredentials = isError)
        }
        val fieldError = if (isError) LoginFieldErrors.INVALID_CREDENTIALS else LoginFieldErrors.NO_ERROR
        state.value.fieldsError[LoginFieldType.PASSWORD] = fieldError
        state.value.fieldsError[LoginFieldType.EMAIL] = fieldError
    }

    fun updateLoginType(loginType: LoginType) {
        updateState {
            copy(loginType = loginType)
        }
    }

    fun updateNotificationPopupData() {
        preferenceService.getUserNotificationsPopUp
    }

    /**
     * Fills the phone from the stored username only while the remember-me preference is set;
     * otherwise state is left unchanged.
     */
    fun updateRememberMeWithPhoneAsUserCredential() {
        if (preferenceService.isRememberMeDoordash) {
            updateState {
                copy(
                    phone = helpers.getFormattedPhoneNumber(
                        preferenceService.username ?: ""
                    ),
                    isRememberMeDoordash = true
                )
            }
        }
    }

    /**
     * The biometric choice is kept only when the login username equals the stored one. For phone
     * logins that means the "+1" form built in observeLogin, so a stored "+15551234567" matches. A
     * null choice stores false.
     */
    internal fun updateTouchId(username: String) {
        if (preferenceService.username == username) {
            preferenceService.touchIdEnabled = state.value.isEnableBiometric ?: false
        } else {
            preferenceService.touchIdEnabled = false
        }
    }

    /**
     * State keeps both the raw input and the formatted version.
     */
    fun updateUserCredentialPhone(phone: String) {
        val formattedPhone = helpers.getFormattedPhoneNumber(phone)
        updateState { copy(phone = phone, formattedPhone = formattedPhone) }
    }

    /**
     * Only EmailInvalidException is caught here; failures inside login reach its own exception
     * handler.
     */
    fun validateEmailAndLoginDD(loginEmail: String, password: String) {
        try {
            emailValidator.validateEmailForDD(loginEmail)
            login(loginEmail, password, false)
        } catch (e: EmailInvalidException) {
            sendEvent(LoginEvent.InvalidEmailError(e.localizedMessage ?: ""))
        }
    }

    /**
     * An invalid or missing phone sets the LOGIN_ERROR action code in state rather than sending an
     * event.
     */
    fun validatePhoneAndSubmit() {
        if (helpers.isPhoneNumberValid(state.value.phone ?: "")) {
            sendEvent(LoginEvent.ShowPasscodeScreen)
        } else {
            updateState {
                copy(
                    actionCode = WelcomeScreenViewModel.ActionCode.LOGIN_ERROR
                )
            }
        }
    }
}
