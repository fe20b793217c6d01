/*
 * Most methods here return a cold Flow that sends one request when collected. body() merges the
 * app context into the call's own fields, call() runs the request on the IO dispatcher and emits
 * its result once, and onBackend() maps any ApiException through toAppException. Login and
 * code-validation calls write the token, user id and profile fields into sessionManager and
 * preferences before they emit. Later calls read those values back: userId, the primary card's
 * ting, the stored username and password, and the phone. Those calls therefore address the right
 * user only after a login or an onboarding code check has finished. Nothing runs until a flow is
 * collected, and collecting the same flow twice sends the request twice.
 */
package com.jaltatix.core.services

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.api.AuthApi
import com.jaltatix.api.client.api.CardApi
import com.jaltatix.api.client.api.DiDiApi
import com.jaltatix.api.client.api.ForgotPasswordApi
import com.jaltatix.api.client.api.ForgotUsernameApi
import com.jaltatix.api.client.api.LyftApi
import com.jaltatix.api.client.api.OnboardingApi
import com.jaltatix.api.client.api.ProfileApi
import com.jaltatix.api.client.api.UberProApi
import com.jaltatix.api.client.api.VGSApi
import com.jaltatix.api.client.api.WiseApi
import com.jaltatix.api.client.infrastructure.ApiException
import com.jaltatix.api.client.model.ACHRecipient
import com.jaltatix.api.client.model.AppType
import com.jaltatix.api.client.model.AutoMethod
import com.jaltatix.api.client.model.BankAccountInfoCARequest
import com.jaltatix.api.client.model.BankAccountRequest
import com.jaltatix.api.client.model.BillPayee
import com.jaltatix.api.client.model.BillPaymentStatus
import com.jaltatix.api.client.model.Budgets
import com.jaltatix.api.client.model.Card
import com.jaltatix.api.client.model.CardStatusChange
import com.jaltatix.api.client.model.CardStatusReason
import com.jaltatix.api.client.model.CardWebViewType
import com.jaltatix.api.client.model.Channel
import com.jaltatix.api.client.model.Company
import com.jaltatix.api.client.model.ConvenienceStore
import com.jaltatix.api.client.model.Country
import com.jaltatix.api.client.model.Currency
import com.jaltatix.api.client.model.DebitCardRequest
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.Language
import com.jaltatix.api.client.model.LinkCardResponseData
import com.jaltatix.api.client.model.LoginResponseData
import com.jaltatix.api.client.model.MoneyTransferRecipientDataItem
import com.jaltatix.api.client.model.Notification
import com.jaltatix.api.client.model.OCTCardRequest
import com.jaltatix.api.client.model.PaidAppCreateUserRequest
import com.jaltatix.api.client.model.RecipientsItem
import com.jaltatix.api.client.model.TransactionResponseData
import com.jaltatix.api.client.model.UserResponse
import com.jaltatix.api.client.model.WiseUserExistsRequest
import com.jaltatix.api.client.model.WiseWebViewLinkRequest
import com.jaltatix.api.client.model.forgot_password.ConfirmUserIdentityModel
import com.jaltatix.api.client.model.goal.target.GoalTarget
import com.jaltatix.api.client.model.new_onboarding.SecurityQuestion
import com.jaltatix.core.R
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.custom.Percent
import com.jaltatix.core.model.ACHTransferLimitExceededException
import com.jaltatix.core.model.AccountLockedException
import com.jaltatix.core.model.AppVersionCheckException
import com.jaltatix.core.model.Invalid2FACodeException
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.model.PhoneCodeValidationLimitExceededException
import com.jaltatix.core.model.PhoneNumber
import com.jaltatix.core.model.PrimaryCard
import com.jaltatix.core.model.Profile
import com.jaltatix.core.model.SINVerifyAttemptsRemainingException
import com.jaltatix.core.model.SSNCodeValidationLimitExceededException
import com.jaltatix.core.model.UserAddress
import com.jaltatix.core.model.UserIdentity
import com.jaltatix.core.model.getErrorBody
import com.jaltatix.core.model.getLockOutTime
import com.jaltatix.core.model.getSINRemainingAttempts
import com.jaltatix.core.spendinsights.Category
import com.jaltatix.core.viewmodel.forgot.AddPasswordAccessCodeRequestResponse
import com.jaltatix.core.viewmodel.twofa.MfaResponse
import com.jaltatix.core.spendinsights.CategoryBudget
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

/**
 * The app's one [ApiService]: each call goes to the backend through the matching API client on
 * the IO dispatcher, keeps the session in [sessionManager] and turns the backend's errors into
 * the exceptions the screens handle (see [toAppException]).
 */
@Suppress("UNCHECKED_CAST")
class ApiServiceImpl(
    internal val preferences: PreferenceService,
    internal val sessionManager: SessionManager,
    private val resources: ResourceService,
    private val connectivityManager: ConnectivityManager,
    private val authApi: AuthApi,
    private val onboardingApi: OnboardingApi,
    internal val cardApi: CardApi,
    private val lyftApi: LyftApi,
    didiApi: DiDiApi,
    private val profileApi: ProfileApi,
    private val forgotPasswordApi: ForgotPasswordApi,
    forgotUsernameApi: ForgotUsernameApi,
    internal val channel: Channel,
    internal val country: Country,
    internal val currency: Currency,
    private val osVersion: String,
    private val deviceManufacturer: String,
    private val deviceModel: String,
    private val carrier: String,
    internal val version: String,
    validator: PasswordValidator,
    private val vgsApi: VGSApi,
    internal val company: Company,
    private val dispatchers: DispatcherProvider,
    private val uberProApi: UberProApi,
    internal val languageProvider: LanguageProvider,
    private val onThisMachine: (String) -> String = { it },
) : ApiService {

    // Built here from the base path of the injected client that serves most money calls, so its
    // requests use that same base path; unlike the other clients it cannot be swapped through the
    // constructor.
    private val wiseApi = WiseApi(lyftApi.basePath)

    // Holds the last phone number that a forgot-password code was sent to successfully, so
    // sendTwoFactorCodeOnPhone can tell a first send from a resend; it lives only as long as this
    // instance.
    private var lastForgotPasswordPhone: String? = null

    // Read from sessionManager on every access rather than captured once, so requests built after
    // a login or a code check carry the new user id.
    private val userId: Long get() = sessionManager.userId

    // Matches the provider's current language code against the Language entries on every read; a
    // code with no matching entry gives null, and the web-view link and user-exists requests then
    // carry that null as it is.
    private val language: Language? get() = Language.entries.firstOrNull { it.value == languageProvider.getLanguageCode() }

    /** The context every request body carries, followed by the call's own fields. */
    private fun body(vararg fields: Pair<String, Any?>): Map<String, Any?> = mapOf(
        "channel" to channel.value,
        "company_id" to company.value,
        "lang_code" to languageProvider.getLanguageCode(),
        "country_code" to country.value,
        "currency" to currency.value,
        "app_version" to version,
        "app_type" to AppType.ANDROID.value
    ) + fields

    // Each collection runs block once and emits its single result; a block that throws ends the
    // flow without emitting anything.
    private fun <T> call(block: suspend () -> T): Flow<T> = flow { emit(block()) }.onBackend()

    // flowOn moves the block onto the IO dispatcher while the collector stays on its own. catch
    // sits after flowOn, so it sees failures from the block but not exceptions thrown by the
    // downstream collector. It rethrows rather than emitting: an ApiException leaves as the mapped
    // app exception, and anything else passes through unchanged.
    private fun <T> Flow<T>.onBackend(): Flow<T> =
        flowOn(dispatchers.io).catch { throw if (it is ApiException) toAppException(it) else it }

    /**
     * 401 asks for a new login, 503 is maintenance (until the Retry-After date), an error code
     * that the screens know gives its own exception, any other error the backend's message. The
     * ApiException stays the cause, for screens that read its error body.
     */
    internal fun toAppException(e: ApiException): Exception {
        val errorBody = e.getErrorBody()
        // Only the first entry of the body's errors list is read; any later entries are ignored.
        val error = errorBody?.errors?.firstOrNull()
        // The message falls back from the first error's message to the body's top-level message
        // and then to the generic internal-error string, so it is never null.
        val message = error?.message ?: errorBody?.message ?: resources.getString(R.string.internal_error_msg)
        // The HTTP status is checked before any error code. A 401 that carries code "7001" still
        // becomes LoginRequiredException, while a 400 with "7001" reaches errorCodes and becomes
        // Invalid2FACodeException. A missing or unknown code makes the table lookup give null. The
        // SIN remaining-attempts check is tried next, and the plain LocalizedMessageException
        // comes last.
        val exception = when (e.status) {
            // The attempts left are passed as text, empty when the error has no count; a
            // loginAttemptLeft of 2 gives "2".
            401 -> LoginRequiredException(message, error?.loginAttemptLeft?.toString().orEmpty())
            426 -> AppVersionCheckException(message)
            // Only the first Retry-After value is passed on, as the raw header text; with no such
            // header the exception gets an empty string.
            503 -> MaintenanceLogoutException(e.headers?.get("retry-after")?.firstOrNull() ?: "")
            else -> errorCodes[error?.code]?.invoke(message, e.getLockOutTime())
                // An answer that counts the tries left (SIN check at sign-up).
                ?: e.getSINRemainingAttempts().takeIf { it.isNotEmpty() }?.let { SINVerifyAttemptsRemainingException(message, it) }
                ?: LocalizedMessageException(message)
        }
        return exception.apply { initCause(e) }
    }

    // A new predicate is built for each method asked for, and a null method is handed on as it is;
    // cardPredicate below is made once per service.
    internal fun cardMatching(autoMethod: AutoMethod?): (Card) -> Boolean = CardMatchesMethodFilter(autoMethod)
    internal val cardPredicate: (Card) -> Boolean = ActiveCardFilter
    // Each call returns a new comparator instance, unlike cardPredicate, which is shared.
    internal fun byCardOrderA(): Comparator<Card> = CreatedAtComparatorFirst()
    internal fun byCardOrderB(): Comparator<Card> = CreatedAtComparatorSecond()

    override fun currency(): Currency = currency

    // activeNetwork is null when nothing is connected, and getNetworkCapabilities then gives null,
    // so the == true comparison turns that case into false. The check asks only whether the
    // network reports the internet capability.
    override fun isOnline(): Boolean = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    // The percent is sent as a double. The reply's percentage is echoed back when present, and a
    // reply without one falls back to the requested percent. A reply with no data emits null, and
    // the enabled flag in the result is the one requested, not one read from the reply.
    override fun postAutoSavingsFlow(percent: Percent, enabled: Boolean): Flow<AutoPayoutOptIn?> = call {
        lyftApi.setAutoSavings(body("percentage" to Percent.toDouble(percent), "enabled" to enabled)).data
            ?.let { AutoPayoutOptIn(enabled, Percent.from(it.percentage ?: Percent.toDouble(percent))) }
    }

    override fun getAutoSavingsInfoFlow(): Flow<AutoPayoutOptIn?> = call {
        // Enabled is derived from the stored percentage alone: 0.0 gives a disabled opt-in, and
        // 5.0 gives an enabled one at that percent. Missing data or a missing percentage emits
        // null.
        lyftApi.getAutoSavings().data?.let { data ->
            data.percentage?.let { AutoPayoutOptIn(it > 0, Percent.from(it)) }
        }
    }

    // Authentication

    /** The session is cleared on the device even when the backend cannot be told. */
    override suspend fun logout() {
        // Any failure of the logout request, such as having no network, is swallowed so that the
        // local session is still cleared; withContext runs the request on the IO dispatcher.
        runCatching { withContext(dispatchers.io) { authApi.logout(body("user_id" to userId)) } }
        // join waits until the session manager has finished clearing, so code that runs after
        // logout() returns sees the signed-out state.
        sessionManager.onLogout().join()
    }

    // Shared by the three public login paths; the extra fields they pass are added after the
    // device fields in the same body.
    private fun login(identifier: String, password: String, vararg fields: Pair<String, Any?>): Flow<LoginResponseData> =
        LoginDataFlow(call {
            val response = authApi.login(body(
                "identifier" to identifier, "password" to password,
                "os_version" to osVersion, "device_manufacturer" to deviceManufacturer,
                "device_model" to deviceModel, "cell_carrier" to carrier, *fields
            ))
            // A response without the token header yields an empty token, which is still handed to
            // onLogin.
            val token = response.headers[TOKEN_HEADER]?.firstOrNull().orEmpty()
            val data = response.data.data
            // The user counts as logged in unless the reply says verification is required, and a
            // null flag counts as not required. A missing user id becomes 0. join makes the
            // session switch finish before the credentials and profile fields are written.
            sessionManager.onLogin(token, data?.userId ?: 0L, setUserAsLoggedIn = data?.verificationRequired != true).join()
            // The credentials are saved even while verification is still pending, so a later
            // stored-credentials login can reuse them.
            sessionManager.saveCredentials(identifier, password)
            // Each profile field is written only when the reply carries it, so a missing field
            // keeps whatever value was stored before.
            data?.user?.email?.let { sessionManager.saveEmail(it) }
            data?.user?.ting?.let { preferences.userTing = it }
            data?.user?.firstName?.let { sessionManager.saveUserFirstName(it) }
            data?.user?.lastName?.let { sessionManager.saveUserLastName(it) }
            data?.user?.phone?.let { sessionManager.savePhone(it) }
            // The whole response body is emitted and passed through LoginDataFlow, then
            // filterNotNull drops nulls, so a collector may see the flow complete without
            // receiving any value.
            response.data
        }).filterNotNull()

    // The e-mail form sends record_location and the time zone, and sends no passcode_login,
    // iovation_blackbox or login_method fields.
    override fun loginFlow(
        email: String, password: String, firebaseInstanceId: String, shouldRecordLocation: Boolean, timeZoneId: String
    ): Flow<LoginResponseData> = login(
        email, password, "firebase_token" to firebaseInstanceId,
        "record_location" to shouldRecordLocation, "timezone" to timeZoneId
    )

    // A null blackbox or login method is still put into the body as a null entry.
    override fun loginFlow(
        username: String, password: String, firebaseId: String, isLoginUsingPasscode: Boolean,
        timezone: String, iovationBlackbox: String?, loginMethod: String?
    ): Flow<LoginResponseData> = login(
        username, password, "firebase_token" to firebaseId, "passcode_login" to isLoginUsingPasscode,
        "timezone" to timezone, "iovation_blackbox" to iovationBlackbox, "login_method" to loginMethod
    )

    // Reuses the credentials saved by an earlier login, and empty strings are sent when none are
    // stored. A null firebaseId falls back to the instance id in preferences. No time zone is sent
    // on this path.
    override fun authenticateUsingStoredCredentialsFlow(
        isLoginUsingPasscode: Boolean, firebaseId: String?, iovationBlackbox: String?, loginMethod: String?
    ): Flow<LoginResponseData> = login(
        preferences.username.orEmpty(), preferences.password.orEmpty(),
        "firebase_token" to (firebaseId ?: preferences.firebaseInstanceId), "passcode_login" to isLoginUsingPasscode,
        "iovation_blackbox" to iovationBlackbox, "login_method" to loginMethod
    )

    override fun canAuthenticateUsingFingerprint(): Boolean = sessionManager.canLoginUsingFingerprint()

    // The session-bound counterpart of send2FACodeFlow: the same phone and origin fields plus
    // multistage, sent through authApi instead of onboardingApi.
    override fun sendAuthenticated2FaCodePhoneFlow(phoneNumber: PhoneNumber, multistage: Boolean, origin: String?) = call {
        authApi.send2FaPhoneCode(body("phone" to phoneNumber.apiPhoneNumber, "multistage" to multistage, "origin" to origin))
    }

    override fun send2FaCodeEmailVeficationFlow(email: String, multistage: Boolean, origin: String?) = call {
        authApi.send2FaEmailCode(body("email" to email, "multistage" to multistage, "origin" to origin))
    }

    // The phone flag picks the phone or the e-mail endpoint for the same field list. When the
    // reply carries a token header, the session switches to that token for the current userId and
    // is marked logged in, and the switch finishes before the reply is emitted. Without the header
    // the session is left untouched.
    private fun validate2Fa(phone: Boolean, vararg fields: Pair<String, Any?>) = call {
        val response = if (phone) authApi.validate2FaPhoneCode(body(*fields)) else authApi.validate2FaEmailCode(body(*fields))
        response.headers[TOKEN_HEADER]?.firstOrNull()?.let { sessionManager.onLogin(it, userId, setUserAsLoggedIn = true).join() }
        response.data
    }

    // Sends only the phone number and the code, with no multistage or device fields.
    override fun validate2FaCodeFlow(phoneNumber: PhoneNumber, code: String) =
        validate2Fa(true, "phone" to phoneNumber.apiPhoneNumber, "twofac" to code)

    // The reply is reduced to its message wrapped in MfaResponse.Standard, so no other reply
    // fields reach the caller.
    override fun validate2faEmailFlow(email: String, code: String, multistage: Boolean, rememberDevice: Boolean, deviceId: String?): Flow<MfaResponse> =
        validate2Fa(false, "email" to email, "twofac" to code, "multistage" to multistage,
            "remember_device" to rememberDevice, "device_id" to deviceId).map { MfaResponse.Standard(it.message) }

    // Same endpoint as validate2FaCodeFlow with the device fields added; a token in the reply logs
    // the user in through validate2Fa.
    override fun validateAuthenticated2FaPhoneCodeFlow(
        phoneNumber: PhoneNumber, code: String, multistage: Boolean, rememberDevice: Boolean,
        deviceId: String?, firebaseToken: String?, shouldRecordLocation: Boolean
    ) = validate2Fa(true, "phone" to phoneNumber.apiPhoneNumber, "twofac" to code, "multistage" to multistage,
        "remember_device" to rememberDevice, "device_id" to deviceId, "firebase_token" to firebaseToken,
        "record_location" to shouldRecordLocation)

    // device_id is the Firebase instance id stored in preferences, while the token argument goes
    // as firebase_token; os_type is always "android".
    override fun registerDevice(token: String, rememberDevice: Boolean) = call {
        authApi.registerDevice(body(
            "user_id" to userId, "firebase_token" to token, "os_type" to "android", "os_version" to osVersion,
            "cell_carrier" to carrier, "device_id" to preferences.firebaseInstanceId, "enabled" to rememberDevice
        ))
    }

    // The password is saved locally only after the request returns, because a thrown exception
    // skips also; a null password is stored as an empty string.
    override fun addPasswordFlow(password: String?) = call {
        authApi.addPassword(body("user_id" to userId, "new_password" to password)).also { sessionManager.savePassword(password.orEmpty()) }
    }

    override fun writeAuthPasswordFlow(identifier: String, password: String) = call {
        authApi.writeAuthPassword(body("identifier" to identifier, "password" to password))
    }

    // Both clients receive the same body and the flag only chooses which one is called. After
    // success the new password is saved, not the confirmation.
    override fun changePasswordFlow(oldPassword: String?, newPassword: String, confirmedPassword: String?, isForUberPro: Boolean) = call {
        val request = body("current_password" to oldPassword, "new_password" to newPassword, "password" to confirmedPassword)
        (if (isForUberPro) uberProApi.changePassword(request) else authApi.changePassword(request))
            .also { sessionManager.savePassword(newPassword) }
    }

    // The user id is taken from the argument for the request path, not from the session.
    override fun changePasswordFlow(userId: Long, newPassword: String) = call {
        authApi.changeUserPassword(userId, body("new_password" to newPassword)).also { sessionManager.savePassword(newPassword) }
    }

    // Sends the username and password stored by the last login; a missing value goes as null.
    override fun linkAccountToPlatformFlow(token: String) = call {
        authApi.linkAccount(body("onboard_token" to token, "identifier" to preferences.username, "password" to preferences.password))
    }

    override fun linkAccountToPlatformBeforeLogin(token: String) = call {
        authApi.linkAccountBeforeLogin(body("onboard_token" to token))
    }

    // A fresh client is built for each call from the given base URL after passing it through
    // onThisMachine, which returns it unchanged by default, so configs can come from a host other
    // than the injected clients'.
    override fun getAndroidConfigsFlow(baseUrl: String, platform: String, envName: String) = call {
        AuthApi(onThisMachine(baseUrl)).getAndroidConfigs(platform, envName)
    }

    // Sends this build's version string and the Android app type; a 426 reply becomes
    // AppVersionCheckException through toAppException.
    override fun checkAppVersionFlow() = call { authApi.checkAppVersion(version, AppType.ANDROID.value) }

    // Runs in the collector's context rather than through call(), so the mapping is not applied
    // twice. A login-required or maintenance error logs out first unless isUserLogOutFlowTriggered
    // is true. The flow then emits a LocalizedMessageException's msg, or otherwise the exception's
    // message, or an empty string when that is null.
    override fun handleApiException(exception: ApiException, isUserLogOutFlowTriggered: Boolean): Flow<String> = flow {
        val appException = toAppException(exception)
        if (!isUserLogOutFlowTriggered && (appException is LoginRequiredException || appException is MaintenanceLogoutException)) {
            logout()
        }
        emit((appException as? LocalizedMessageException)?.msg ?: appException.message.orEmpty())
    }

    override fun postNotificationsPopupActionFlow(sourceId: String, action: String) = call {
        authApi.postNotificationsPopupAction(body("source_id" to sourceId, "action" to action))
    }

    override fun updateReviewModuleFlow(action: String) = call {
        // The session user id is added next to the action.
        authApi.updateReviewModule(body("user_id" to userId, "action" to action))
    }

    // Onboarding

    override fun generateOnboardingToken(email: String) = call { onboardingApi.generateToken(body("email" to email)) }

    override fun validateOnboardingToken(token: String) = call { onboardingApi.validateToken(body("onboard_token" to token)) }

    override fun resendInviteFlow(token: String) = call { onboardingApi.resendInvite(body("onboard_token" to token)) }

    override fun getUberOnboardingWebViewUrl() = call { uberProApi.getOnboardingWebViewUrl() }

    override fun onBoardUser(code: String, redirectUri: String) = call {
        onboardingApi.onboardUser(body("code" to code, "redirect_uri" to redirectUri))
    }

    override fun getExperimentFlow(screenName: String) = call { onboardingApi.getExperiment(screenName) }

    // The onboarding counterpart of the authenticated phone send, without the multistage field.
    override fun send2FACodeFlow(phoneNumber: PhoneNumber, origin: String?) = call {
        onboardingApi.send2FaPhoneCode(body("phone" to phoneNumber.apiPhoneNumber, "origin" to origin))
    }

    override fun send2FAEmailCodeFlow(email: String, origin: String) = call {
        onboardingApi.send2FaEmailCode(body("email" to email, "origin" to origin))
    }

    // The two EWA sends identify the person by onboarding token instead of by address.
    override fun send2FAEmailCodeEWA(token: String, origin: String) = call {
        onboardingApi.send2FaEmailCodeEwa(body("onboard_token" to token, "origin" to origin))
    }

    override fun send2FAPhoneCodeEWA(token: String, origin: String) = call {
        onboardingApi.send2FaPhoneCodeEwa(body("onboard_token" to token, "origin" to origin))
    }

    /** A user still to be set up gets a session here, and signs in with this e-mail once the password is set. */
    override fun validate2FacOnBoardingEmailCodeFlow(email: String, code: String): Flow<LoginResponseData> =
        LoginDataFlow(call {
            val response = onboardingApi.validate2FaEmailCode(body("email" to email, "twofac" to code))
            // A session starts only when the reply has a token header, using the reply's user id
            // or 0 and onLogin's default for the logged-in flag.
            response.headers[TOKEN_HEADER]?.firstOrNull()?.let {
                sessionManager.onLogin(it, response.data.data?.userId ?: 0L).join()
                // The e-mail becomes the stored username, which a later stored-credentials login
                // sends as its identifier.
                preferences.username = email
            }
            // As with login, the body passes through LoginDataFlow and nulls are dropped, so the
            // flow may finish empty.
            response.data
        }).filterNotNull()

    override fun validate2FacOnBoardingEmailCodeEWA(token: String, code: String) = call {
        onboardingApi.validate2FaEmailCodeEwa(body("onboard_token" to token, "twofac" to code))
    }

    override fun validate2FacOnBoardingPhoneCodeEWA(token: String, code: String) = call {
        onboardingApi.validate2FaPhoneCodeEwa(body("onboard_token" to token, "twofac" to code))
    }

    override fun setEmailFlow(email: String) = call {
        // The e-mail is saved locally only after the backend call returns.
        onboardingApi.setEmail(body("user_id" to userId, "email" to email)).also { sessionManager.saveEmail(email) }
    }

    override fun addPasscodeEwa(
        password: String, userFirstName: String, userLastName: String, userPhone: String,
        username: String, email: String, companyId: String, token: String
    ) = call {
        // Keys given after body()'s own keys replace them, so the company_id passed here overrides
        // the injected company's value in this one request.
        onboardingApi.addPasscodeEwa(body(
            "password" to password, "first_name" to userFirstName, "last_name" to userLastName, "phone" to userPhone,
            "username" to username, "email" to email, "company_id" to companyId, "onboard_token" to token
        ))
    }

    // The SSN goes as typed, together with the session user id.
    override fun verifySsnFlow(code: String) = call { onboardingApi.verifySsn(body("user_id" to userId, "ssn" to code)) }

    // The request object is sent as it is, without body()'s context fields.
    override fun registerPersonalInformationFlow(paidAppCreateUserRequest: PaidAppCreateUserRequest) = call {
        onboardingApi.registerPersonalInformation(paidAppCreateUserRequest)
    }

    override fun getUserDetailsWithTokenFlow(token: String) = call { onboardingApi.getUserDetailsWithToken(token) }

    override fun verifySin(token: String, sin: Int) = call { onboardingApi.verifySin(body("onboard_token" to token, "sin" to sin)) }

    override fun sendSIN(sin: String) = call { onboardingApi.sendSin(body("user_id" to userId, "sin" to sin)) }

    override fun sendTIN(tin: String?, noTinReason: String?, countryCode: String) = call {
        // A null tin or reason goes as a null entry; the country code is sent separately from the
        // app's own country_code.
        onboardingApi.sendTin(body("user_id" to userId, "tin" to tin, "no_tin_reason" to noTinReason, "tin_country_code" to countryCode))
    }

    override fun getKycForUserFlow() = call { onboardingApi.getKyc() }

    override fun getKycWebUrlFlow() = call { onboardingApi.getKycWebUrl() }

    override fun getInstitutionsList() = call { onboardingApi.getInstitutions() }

    override fun savePaymentInfoFlow(
        userId: Long, userTing: String, debitCardRequest: DebitCardRequest?, bankAccountRequest: BankAccountRequest?,
        paymentTypeCode: String, bankAccountCaRequest: BankAccountInfoCARequest?
    ) = call {
        // The userId argument, not the session's, addresses the request, and all three payment
        // objects go into the body even when null.
        onboardingApi.savePaymentInfo(userId, body(
            "user_ting" to userTing, "payment_type_code" to paymentTypeCode, "debit_card" to debitCardRequest,
            "bank_account" to bankAccountRequest, "bank_account_ca" to bankAccountCaRequest
        ))
    }

    override fun getSecurityQuestionsFlow() = call { onboardingApi.getSecurityQuestionsUrl() }

    override fun loadSecurityQuestionsFlow() = call { onboardingApi.getRegistrationSecurityQuestions() }

    override fun getSecurityChallengeQuestionsFlow() = call { onboardingApi.getSecurityChallengeQuestions() }

    override fun saveSecurityChallengeQuestionsFlow(securityQuestions: List<SecurityQuestion>) = call {
        // The list is nested under "questions" beside the context fields.
        onboardingApi.saveSecurityChallengeQuestions(body("questions" to securityQuestions))
    }

    // Cards

    override fun loadPrimaryCard(userId: Long, additionalCardDetails: Boolean): Flow<PrimaryCard> =
        flow<PrimaryCard?> { emitPrimaryCard(this, additionalCardDetails) }.filterNotNull().onBackend()

    override fun getCardPrimaryDetailsFlow(isCardReplacement: Boolean) = call { cardApi.getPrimaryCardDetails(isCardReplacement) }

    override fun getCardBalanceFlow() = call { cardApi.getBalance() }

    // The reply passes through LinkCardMapFlow and is cast back; the class-level suppression
    // covers this unchecked cast and the ones further down.
    override fun linkCardFlow(proxy: String): Flow<LinkCardResponseData> =
        LinkCardMapFlow(call { cardApi.linkCard(body("proxy" to proxy)) }) as Flow<LinkCardResponseData>

    // Even an empty body still carries the context fields.
    override fun activateCardFlow(ting: String) = call { cardApi.activateCard(ting, body()) }

    override fun activateCardFlow(lastFour: String, expiryMonth: Int, expiryYear: Int, pin: String?) = call {
        cardApi.activateCardWithInfo(body("last_four" to lastFour, "expiry_month" to expiryMonth, "expiry_year" to expiryYear, "pin" to pin))
    }

    override fun activateCardForPaidAppFlow(proxy: String, expiryMonth: Int, expiryYear: Int, pin: String?) = call {
        cardApi.activateCardByProxy(body("proxy" to proxy, "expiry_month" to expiryMonth, "expiry_year" to expiryYear, "pin" to pin))
    }

    override fun activateCardForUberPro(proxy: String) = call { uberProApi.activateCard(body("proxy" to proxy)) }

    override fun setCardStatusFlow(status: CardStatusChange, reason: String, date: LocalDate) = call {
        // Both overloads address the primary card held in sessionManager, so it must be loaded
        // first, and a card without a ting puts an empty string in the path. This overload sends a
        // status; the other sends a reason code and a description.
        cardApi.setStatus(sessionManager.primaryCard.ting.orEmpty(), body("status" to status.value, "reason" to reason, "date" to date))
    }

    override fun setCardStatusFlow(reason: CardStatusReason, description: String, date: LocalDate) = call {
        cardApi.setStatus(sessionManager.primaryCard.ting.orEmpty(), body("reason" to reason.value, "description" to description, "date" to date))
    }

    // Uses the session's primary card, the same as the status calls.
    override fun setCardPinFlow(pin: String) = call { cardApi.setPin(sessionManager.primaryCard.ting.orEmpty(), body("pin" to pin)) }

    override fun postReissueCardFlow(
        street1: String, street2: String, province: String, city: String, countryCode: String, postalCode: String,
        firstName: String?, lastName: String?, reason: CardStatusReason?, description: String?, startDate: LocalDate?
    ) = call {
        // Reissue also addresses the session's primary card; a null reason sends a null reason
        // field.
        cardApi.reissue(sessionManager.primaryCard.ting.orEmpty(), body(
            "street1" to street1, "street2" to street2, "province" to province, "city" to city,
            "address_country_code" to countryCode, "postal_code" to postalCode, "first_name" to firstName,
            "last_name" to lastName, "reason" to reason?.value, "description" to description, "start_date" to startDate
        ))
    }

    override fun getCardWebViewLinkFlow(cardTing: String, cardWebViewType: CardWebViewType) = call {
        cardApi.getWebViewLink(cardTing, cardWebViewType.value)
    }

    override fun viewVirtualCardFlow() = call { cardApi.getVirtualCardUrl() }

    override fun webViewCallBackFlow(responseCode: String) = call { cardApi.webViewCallBack(body("response_code" to responseCode)) }

    override fun pushProvisioningFlow(ting: String, deviceId: String, walletId: String, pushProvisioningClientAppId: String) = call {
        cardApi.pushProvisioning(ting, body("device_id" to deviceId, "wallet_id" to walletId, "client_app_id" to pushProvisioningClientAppId))
    }

    // A getter, so each read builds a new cold flow that sends its own request when collected.
    override val cardShippingDetailsFlow get() = call { cardApi.getShippingDetails() }

    override fun getDashBoardCardsFlow() = call { cardApi.getDashboardCards() }

    override fun postClickActionDashBoardCardFlow(id: Int) = call { cardApi.clickDashboardCard(id) }

    override fun postAcceptDashBoardCardFlow(id: Int) = call { cardApi.acceptDashboardCard(id) }

    // Profile

    override fun getProfileFlow() = call {
        // Two requests run one after the other for a single emission: the user by session id, then
        // the addresses. If either fails the flow fails and emits nothing. A missing name, e-mail
        // or phone becomes an empty string, and the addresses are passed on as returned.
        val user = profileApi.getUser(userId).data
        Profile(
            user?.firstName.orEmpty(), user?.lastName.orEmpty(), user?.email.orEmpty(), user?.phone.orEmpty(),
            profileApi.getAddress().data.addresses
        )
    }

    // call's result type is given explicitly; the reply goes through UserDataFlow and then
    // UserIdentityFlow, and nulls are dropped.
    override fun loadUserFlow(userId: Long): Flow<UserIdentity> =
        UserIdentityFlow(UserDataFlow(call<UserResponse> { profileApi.getUser(userId) })).filterNotNull()

    // The mapped address flow is collected inside a new flow whose collector is handed to
    // LoadAddressUserAddressCollector, and the outer flow is cast to a flow of UserAddress.
    override fun loadAddressFlow(): Flow<UserAddress> =
        flow<Any?> { LoadAddressMapFlow(call { profileApi.getAddress() }).collect(LoadAddressUserAddressCollector(this)) } as Flow<UserAddress>

    override fun changeAddressFlow(
        street1: String, street2: String?, street3: String?, street4: String?, province: String?, city: String,
        countryCode: String, postalCode: String?, isShippingSameAsHome: Boolean
    ) = call {
        profileApi.changeAddress(body(
            "street1" to street1, "street2" to street2, "street3" to street3, "street4" to street4, "province" to province,
            "city" to city, "address_country_code" to countryCode, "postal_code" to postalCode,
            "shipping_same_as_home" to isShippingSameAsHome
        ))
    }

    override fun getUserShippingAddressFlow() = call { profileApi.getShippingAddress() }

    override fun setUserShippingAddressFlow(
        street1: String, street2: String, province: String, city: String, countryCode: String, postalCode: String,
        firstName: String?, lastName: String?
    ) = call {
        profileApi.setShippingAddress(body(
            "street1" to street1, "street2" to street2, "province" to province, "city" to city,
            "address_country_code" to countryCode, "postal_code" to postalCode, "first_name" to firstName, "last_name" to lastName
        ))
    }

    override fun getBankingInfoFlow() = call { profileApi.getBankingInfo() }

    override fun getDirectDepositFormFlow() = call { profileApi.getDirectDepositForm() }

    override fun getPrimaryPaymentMethodFlow(userId: Long) = call { profileApi.getPrimaryPaymentMethod(userId) }

    override fun getConnectedPlatformsFlow(userId: String) = call { profileApi.getConnectedPlatforms(userId) }

    override fun getApiKeysFlow() = call { profileApi.getApiKeys().data }

    override fun getFeatureFlagsFlow() = call { profileApi.getFeatureFlags() }

    override fun getReviewModuleFlow(userId: Long) = call { profileApi.getReviewModule(userId) }

    override fun getNotificationsPopups() = call { profileApi.getNotificationsPopups() }

    // The settings from the reply are turned into a List with toList before they are emitted.
    override fun getUserNotificationsFlow() = call { profileApi.getNotifications().data.userNotificationsSettings.toList() }

    override fun setUserNotificationsFlow(notifications: List<Notification>) = call {
        // The settings returned are the ones in the reply to the save, not the list that was sent.
        profileApi.setNotifications(body("user_notifications_settings" to notifications)).data.userNotificationsSettings.toList()
    }

    override fun getUPCUserNotificationsFlow() = call { profileApi.getUpcNotifications() }

    override fun setUPCUserNotificationsFlow(groupTypeId: String, enabled: Int) = call {
        profileApi.setUpcNotifications(body("group_type_id" to groupTypeId, "enabled" to enabled))
    }

    override fun changeProfileSettingsEmailFlow(email: String) = call {
        // The e-mail is saved locally only after the request returns; the phone change below works
        // the same way.
        profileApi.changeEmail(body("email" to email)).also { sessionManager.saveEmail(email) }
    }

    override fun changeProfileSettingsPhoneFlow(phoneNumber: String) = call {
        profileApi.changePhone(body("phone" to phoneNumber)).also { sessionManager.savePhone(phoneNumber) }
    }

    override fun send2FACodeCurrentPhoneVerificationFlow(phoneNumber: PhoneNumber, origin: String) = call {
        // The two path segments choose the channel, "phone" or "email", and whether the current or
        // the new contact is checked; the send and validate methods below differ only in these
        // segments and in their field names.
        profileApi.send2FaCode("phone", "current", body("phone" to phoneNumber.apiPhoneNumber, "origin" to origin))
    }

    override fun send2FACodeNewPhoneVerificationFlow(phoneNumber: PhoneNumber, origin: String) = call {
        profileApi.send2FaCode("phone", "new", body("phone" to phoneNumber.apiPhoneNumber, "origin" to origin))
    }

    override fun validate2FaCodeCurrentPhoneFlow(phoneNumber: PhoneNumber, otpCode: String) = call {
        profileApi.validate2FaCode("phone", "current", body("phone" to phoneNumber.apiPhoneNumber, "twofac" to otpCode))
    }

    override fun validate2FaCodeNewPhoneFlow(phoneNumber: PhoneNumber, otpCode: String) = call {
        profileApi.validate2FaCode("phone", "new", body("phone" to phoneNumber.apiPhoneNumber, "twofac" to otpCode))
    }

    override fun sendTwoFaCodeCurrentEmailSecurityVerificationFlow(email: String, origin: String) = call {
        profileApi.send2FaCode("email", "current", body("email" to email, "origin" to origin))
    }

    override fun sendTwoFaCodeNewEmailSecurityVerificationFlow(email: String, origin: String) = call {
        profileApi.send2FaCode("email", "new", body("email" to email, "origin" to origin))
    }

    override fun validateTwoFaCodeCurrentEmailSecurityVerificationFlow(email: String?, otpCode: String) = call {
        // A null e-mail is sent as a null entry.
        profileApi.validate2FaCode("email", "current", body("email" to email, "twofac" to otpCode))
    }

    override fun validateTwoFaCodeNewEmailSecurityVerificationFlow(email: String?, otpCode: String) = call {
        profileApi.validate2FaCode("email", "new", body("email" to email, "twofac" to otpCode))
    }

    // Transactions

    override fun getBalancesFlow() = call { lyftApi.getBalances() }

    // This service is passed to TransactionsWithStatusMapFlow together with the call, and the
    // result is cast back.
    override fun getTransactionswithStatusFlow(start: LocalDate, end: LocalDate, status: String): Flow<TransactionResponseData> =
        TransactionsWithStatusMapFlow(call { lyftApi.getTransactions(start, end, status) }, this) as Flow<TransactionResponseData>

    override fun getTransactionFiltersFlow() = call { lyftApi.getTransactionFilters() }

    override fun getTransactionDetailsFlow(transactionId: String) = call { lyftApi.getTransactionDetails(transactionId) }

    override fun cancelTransactionFlow(transactionId: String) = call { lyftApi.cancelTransaction(transactionId) }

    override fun getPayoutDetailedDescription(refId: String) = call { lyftApi.getPayoutDescription(refId) }

    override fun getCardlessWithdrawalTransactionDetails(transactionId: String) = call { lyftApi.getCardlessWithdrawalDetails(transactionId) }

    override fun getOCTTransferTransactionDetail(transactionId: String) = call { lyftApi.getOctTransferDetails(transactionId) }

    override fun getUserPayouts(start: LocalDate, end: LocalDate) = call { lyftApi.getPayouts(start, end) }

    override fun getUserStatementsFlow() = call { lyftApi.getStatements() }

    // Send money

    override fun listSendMoneyRecipientsFlow() = call { lyftApi.getRecipients() }

    override fun getSendMoneyRecipientFlow(ting: String) = call { lyftApi.getRecipient(ting) }

    override fun addSendMoneyRecipientFlow(recipient: ACHRecipient) = call { lyftApi.addRecipient(body("recipient" to recipient)) }

    override fun editSendMoneyRecipientFlow(recipient: ACHRecipient) = call {
        // The recipient's own ting addresses the edit, and a recipient without one sends an empty
        // string in the path.
        lyftApi.editRecipient(recipient.ting.orEmpty(), body("recipient" to recipient))
    }

    override fun deleteSendMoneyRecipientFlow(ting: String) = call { lyftApi.deleteRecipient(ting) }

    override fun getSendMoneyInfoFlow() = call { lyftApi.getSendMoneyInfo() }

    override fun sendMoneyFlow(ting: String, amount: Double, headerMemo: String?, param: Boolean) = call {
        // The boolean param is sent as the "instant" field.
        lyftApi.sendMoney(ting, body("amount" to amount, "memo" to headerMemo, "instant" to param))
    }

    override fun resendOTPForEftRecipient(recipientTing: String) = call { lyftApi.resendRecipientOtp(recipientTing) }

    override fun verifyOTPForEftRecipient(recipientTing: String, otpCode: String) = call {
        lyftApi.verifyRecipientOtp(recipientTing, body("otp_code" to otpCode))
    }

    override fun listSendMoneyTransferRecipientsFlow() = call { lyftApi.getTransferRecipients() }

    override fun addSendMoneyTransferRecipientFlow(recipient: MoneyTransferRecipientDataItem) = call {
        lyftApi.addTransferRecipient(body("recipient" to recipient))
    }

    override fun updateSendMoneyTransferRecipientFlow(recipient: MoneyTransferRecipientDataItem) = call {
        // The recipient's ting is used for the path, falling back to an empty string as in the
        // edit above.
        lyftApi.updateTransferRecipient(recipient.recipientTing.orEmpty(), body("recipient" to recipient))
    }

    override fun deleteSendMoneyTransferRecipientFlow(recipientTing: String) = call { lyftApi.deleteTransferRecipient(recipientTing) }

    override fun getSendMoneyTransferInfoFlow() = call { lyftApi.getTransferInfo() }

    override fun sendMoneyTransferFlow(recipientTing: String, amount: Double, transferType: Int) = call {
        lyftApi.sendTransfer(recipientTing, body("amount" to amount, "transfer_type" to transferType))
    }

    override fun listSendMoneyOCTCards() = call { lyftApi.getOctCards() }

    override fun getSendMoneyOCTCard(recipientCardTing: String) = call { lyftApi.getOctCard(recipientCardTing) }

    override fun addSendMoneyOCTCard(octCardRequest: OCTCardRequest) = call { lyftApi.addOctCard(octCardRequest) }

    override fun updateSendMoneyOCTCardAlias(cardAlias: String, recipientCardTing: String) = call {
        lyftApi.updateOctCardAlias(recipientCardTing, body("card_alias" to cardAlias))
    }

    override fun deleteSendMoneyOCTCard(recipientCardTing: String) = call { lyftApi.deleteOctCard(recipientCardTing) }

    override fun resendOTPForOCTCard(recipientCardTing: String) = call { lyftApi.resendOctCardOtp(recipientCardTing) }

    override fun validateOTPForOCTCard(recipientCardTing: String, otpCode: String) = call {
        lyftApi.validateOctCardOtp(recipientCardTing, body("otp_code" to otpCode))
    }

    override fun getOCTTransferLimits() = call { lyftApi.getOctTransferLimits() }

    // The two overloads hit the same endpoint: this one sends the amount as text with no
    // installation id, and the other sends a double with the installation id.
    override fun sendMoneyOCTToCard(recipientCardTing: String, amount: String) = call {
        lyftApi.sendOctTransfer(recipientCardTing, body("amount" to amount))
    }

    override fun sendMoneyOCTToCard(recipientCardTing: String, amount: Double, installationId: String?) = call {
        lyftApi.sendOctTransfer(recipientCardTing, body("amount" to amount, "installation_id" to installationId))
    }

    // The user's ting from preferences is passed with the request, or an empty string when it is
    // absent; language may be null when the app's language matches no entry.
    override fun getWiseWebViewLinkFlow() = call {
        wiseApi.getWiseWebViewUrl(
            WiseWebViewLinkRequest(channel, language, country, currency, version, AppType.ANDROID, company),
            preferences.userTing.orEmpty()
        )
    }

    // A getter, so each read builds and later sends a fresh request.
    override val wiseUserExistsFlow
        get() = call { wiseApi.getWiseUserExists(WiseUserExistsRequest(channel, language, country, currency, version, AppType.ANDROID, company)) }

    override val cHRestrictionsFromLocationsFlow get() = call { lyftApi.getLocationRestrictions() }

    // ATMs

    override fun getATMsFlow(latitude: Double, longitude: Double, radius: Int) = call { lyftApi.getAtms("all", latitude, longitude, radius) }

    // The cardless and cash-deposit lookups pass null for the radius; only getATMsFlow sends one,
    // with the "all" type.
    override fun getCardlessATMs(latitude: Double, longitude: Double) = call { lyftApi.getAtms("cardless", latitude, longitude, null) }

    override fun getCashDepositATMs(latitude: Double, longitude: Double) = call { lyftApi.getAtms("cash-deposit", latitude, longitude, null) }

    override fun getCardlessATMLimits() = call { lyftApi.getCardlessLimits() }

    override fun getCardlessOutstandingTransfer(firebaseInstanceId: String) = call { lyftApi.getOutstandingCardlessWithdrawal(firebaseInstanceId) }

    override fun cancelCardlessWithdrawal(transferTing: String, amount: String) = call {
        lyftApi.cancelCardlessWithdrawal(transferTing, body("amount" to amount))
    }

    override fun initiateCardlessWithdrawal(amount: Int, firebaseInstanceId: String) = call {
        // The amount is a whole number, and the Firebase instance id goes as installation_id.
        lyftApi.initiateCardlessWithdrawal(body("amount" to amount, "installation_id" to firebaseInstanceId))
    }

    // Rewards

    override fun getRewardInfoFlow(category: String?) = call { lyftApi.getRewardInfo(category).data }

    // The client takes the user id first, ahead of the date range.
    override fun getRewardBalanceFlow(start: LocalDate, end: LocalDate, userId: Long) = call { lyftApi.getRewardBalance(userId, start, end) }

    override fun getRewardSummaryFlow() = call { lyftApi.getRewardSummary().data }

    override fun getRewardTransactionsFlow(startDate: LocalDate, endDate: LocalDate, status: String?) = call {
        lyftApi.getRewardTransactions(startDate, endDate, status)
    }

    override fun getRewardTransactionFiltersFlow() = call { lyftApi.getRewardTransactionFilters() }

    override fun getRewardTransactionsSummaryGroupedFlow() = call { lyftApi.getRewardTransactionsGrouped() }

    // The session user id is the only field besides the context.
    override fun redeemRewardFlow() = call { lyftApi.redeemReward(body("user_id" to userId)) }

    override fun getMerchantLocationsFlow(customerId: Long, location: LatLng?, category: String?, radius: Int) = call {
        // With no location, the latitude and longitude go as null, and so does origin.
        lyftApi.getMerchantLocations(customerId, location?.latitude, location?.longitude, category, radius, null).data!!
    }

    override fun getMerchantLocationsFlow(id: Long, location: LatLng, category: String, radius: Int, origin: String?) = call {
        // This overload requires a location and a category, and it also sends origin.
        lyftApi.getMerchantLocations(id, location.latitude, location.longitude, category, radius, origin).data!!
    }

    override fun getBenefitTilesFlow() = call { lyftApi.getBenefitTiles() }

    override fun getHouseOffersFlow() = call { lyftApi.getHouseOffers() }

    override fun getRewardsBannerFlow(timezone: String, userId: Long) = call { lyftApi.getRewardsBanner(userId, timezone) }

    override fun getRewardRestrictionStatusFlow() = call { lyftApi.getRewardRestrictionStatus() }

    override fun vseEnrollmentFlow() = call { lyftApi.enrollVse(body("user_id" to userId)) }

    // Only the token string inside the reply's data is emitted.
    override fun getDoshAuthTokenFlow() = call { lyftApi.getDoshAuthToken().data.token }

    override fun getUpsideOffersListFlow(offerStatus: String, offerCategory: String) = call {
        lyftApi.getUpsideOffers(offerStatus, offerCategory)
    }

    override fun claimUpsideOfferFlow(offerId: String, locationId: String, timeZoneId: String) = call {
        // The reply is cut down to its status and message. claimUpsideOfferWithOfferResponse posts
        // to the same endpoint with cash backs and a store added, and returns the full reply.
        lyftApi.claimUpsideOffer(offerId, body("location_id" to locationId, "timezone" to timeZoneId))
            .let { GenericResponse(it.status, it.message) }
    }

    override fun claimUpsideOfferWithOfferResponse(
        offerId: String, locationId: String, timeZoneId: String, cashBacks: List<String>?, convenienceStore: ConvenienceStore?
    ) = call {
        lyftApi.claimUpsideOffer(offerId, body(
            "location_id" to locationId, "timezone" to timeZoneId, "cash_backs" to cashBacks, "convenience_store" to convenienceStore
        ))
    }

    override fun unClaimUpsideOfferFlow(offerId: String) = call { lyftApi.unclaimUpsideOffer(offerId) }

    override fun checkInOfferFlow(offerId: String, location: LatLng?) = call {
        // Without a location, the latitude and longitude go as null entries.
        lyftApi.checkInUpsideOffer(offerId, body("latitude" to location?.latitude, "longitude" to location?.longitude))
    }

    override fun getUpsideOfferLimitFlow(timeZoneId: String) = call { lyftApi.getUpsideOfferLimit(timeZoneId) }

    override fun getDashboardPerksPillsFlow() = call { lyftApi.getPerksPills() }

    override fun getAvibraBenefitStatusFlow() = call { lyftApi.getAvibraBenefitStatus() }

    override fun getBannersFlow(timezone: String, userId: Long) = call { lyftApi.getBanners(userId, timezone) }

    // Bill pay

    override fun getBillPayeesFlow() = call { lyftApi.getBillPayees() }

    override fun searchBillPayeesFlow(name: String, zipCode: String) = call { lyftApi.searchBillPayees(name, zipCode) }

    override fun addBillPayeeFlow(billPayee: BillPayee) = call { lyftApi.addCustomBillPayee(body("payee" to billPayee)) }

    // Only the data part of the reply is emitted, as in editBillPayeeFlow.
    override fun addCertifiedBillPayeeFlow(billPayee: BillPayee) = call { lyftApi.addCertifiedBillPayee(body("payee" to billPayee)).data }

    override fun editBillPayeeFlow(ting: String, billPayee: BillPayee) = call { lyftApi.editBillPayee(ting, body("payee" to billPayee)).data }

    override fun removeBillPayeeFlow(ting: String) = call { lyftApi.removeBillPayee(ting) }

    override fun getBillPayeeLimitFlow(payeeTing: String) = call { lyftApi.getBillPayeeLimit(payeeTing) }

    override fun sendBillPaymentFlow(payeeTing: String, amount: Double, memo: String, sendOnDate: LocalDate) = call {
        // The date is put into the body as a LocalDate object, and its text form is left to the
        // client's serializer.
        lyftApi.sendBillPayment(payeeTing, body("amount" to amount, "memo" to memo, "send_on_date" to sendOnDate))
    }

    override fun editBillPaymentFlow(paymentTing: String, amount: Double, memo: String, sendOnDate: LocalDate) = call {
        lyftApi.editBillPayment(paymentTing, body("amount" to amount, "memo" to memo, "send_on_date" to sendOnDate))
    }

    override fun cancelBillPaymentFlow(paymentTing: String) = call { lyftApi.cancelBillPayment(paymentTing) }

    override fun getBillPaymentHistoryFlow(status: BillPaymentStatus, fromDate: LocalDate, toDate: LocalDate) = call {
        // The status enum's value is sent, not its name.
        lyftApi.getBillPaymentHistory(status.value, fromDate, toDate)
    }

    // Savings

    override fun getPursesFlow() = call { lyftApi.getPurses() }

    // A getter, so each read is a new request.
    override val purseTransactionsFlow get() = call { lyftApi.getPurseTransactions() }

    override fun transferPurseMoneyFlow(fromPurseTing: String, toPurseTing: String, transferType: String, amount: String) = call {
        // The amount is sent as text.
        lyftApi.transferPurseMoney(body("from_purse_ting" to fromPurseTing, "to_purse_ting" to toPurseTing, "transfer_type" to transferType, "amount" to amount))
    }

    // Delegates with amount.toString(), so 12.5 goes as "12.5" and 10.0 as "10.0", never as "10".
    override fun transferPurseMoneyFlow(fromPurseTing: String, toPurseTing: String, transferType: String, amount: Double) =
        transferPurseMoneyFlow(fromPurseTing, toPurseTing, transferType, amount.toString())

    override fun getUserGoalTargetFlow(userId: Long) = call { lyftApi.getGoalTarget(userId) }

    // The session user id addresses the target, not an argument; the reply goes through
    // UserGoalTargetMapNotNullFlow and is cast back.
    override fun setUserGoalTargetFlow(target: Double, isEnabled: Boolean): Flow<GoalTarget?> =
        UserGoalTargetMapNotNullFlow(call { lyftApi.setGoalTarget(userId, body("target" to target, "enabled" to isEnabled)) }) as Flow<GoalTarget?>

    override fun getHYSAUserInfoFlow(isHighYieldSavings: Boolean) = call { lyftApi.getHysaUserInfo(isHighYieldSavings).data }

    override fun getHYSAAccountBalance() = call { lyftApi.getHysaBalance().data }

    override fun getHYSATransactions(fromDate: LocalDate, toDate: LocalDate) = call { lyftApi.getHysaTransactions(fromDate, toDate) }

    override fun transferFundsForHighYieldSavings(operation: String, amount: String) = call {
        // hysa_ting is read from preferences when the flow runs, and goes as null when it is
        // unset.
        lyftApi.transferHysaFunds(body("operation" to operation, "amount" to amount, "hysa_ting" to preferences.hysaTing))
    }

    override fun setHYSAOptInFlow() = call { lyftApi.optInHysa(body("user_id" to userId)) }

    override fun setHighSavingsSignUpReminder() = call { lyftApi.setHysaSignUpReminder(body("user_id" to userId)) }

    override fun getAutoContributionInfoForHYSAFlow() = call { lyftApi.getHysaAutoContribution() }

    override fun postAutoContributionForHYSAFlow(percent: Percent, enabled: Boolean) = call {
        // The percent is converted the same way as in postAutoSavingsFlow, but the reply is
        // returned unchanged.
        lyftApi.setHysaAutoContribution(body("percentage" to Percent.toDouble(percent), "enabled" to enabled))
    }

    override fun getHighSavingsUserStatementsFlow() = call { lyftApi.getHysaStatements() }

    override fun getTaxFormList() = call { lyftApi.getTaxForms() }

    override fun getTaxFormPresignedUrl(fileName: String) = call { lyftApi.getTaxFormUrl(fileName) }

    // Help

    override fun getChatBotUrl() = call { lyftApi.getChatBotUrl() }

    override fun getSupportNumberForUserFlow(isLoggedIn: Boolean) = call { lyftApi.getSupportNumber(isLoggedIn) }

    override fun createSupportTicketFlow(email: String, subject: String, message: String, attachment: String?) = call {
        // A null attachment is sent as a null entry.
        lyftApi.createSupportTicket(body("email" to email, "subject" to subject, "message" to message, "attachment" to attachment))
    }

    override fun submitFeedbackFormFlow(topicName: String, message: String, reviewAction: String) = call {
        lyftApi.submitFeedback(body("topic_name" to topicName, "message" to message, "review_action" to reviewAction))
    }

    // E-transfer and receive money

    override fun getETransferRecipientListFlow() = call { lyftApi.getETransferRecipients() }

    override fun getETransferRecipient(recipientTing: String, checkAutoDeposit: Boolean) = call {
        lyftApi.getETransferRecipient(recipientTing, checkAutoDeposit)
    }

    override fun addETransferRecipientFlow(eTransferAddRecipientRequest: RecipientsItem) = call {
        lyftApi.addETransferRecipient(body("recipient" to eTransferAddRecipientRequest))
    }

    override fun updateETransferRecipientFlow(recipientTing: String, eTransferAddRecipientRequest: RecipientsItem) = call {
        lyftApi.updateETransferRecipient(recipientTing, body("recipient" to eTransferAddRecipientRequest))
    }

    override fun getETransferInfoFlow(recipientTing: String) = call { lyftApi.getETransferInfo(recipientTing) }

    override fun sendOTPForETransferRecipient(recipientTing: String) = call { lyftApi.sendETransferRecipientOtp(recipientTing) }

    override fun resendOTPForETransferRecipient(recipientTing: String) = call { lyftApi.resendETransferRecipientOtp(recipientTing) }

    override fun verifyOTPForETransferRecipient(recipientTing: String, otpDigits: String) = call {
        lyftApi.verifyETransferRecipientOtp(recipientTing, body("otp_code" to otpDigits))
    }

    override fun getETransferHistoryFlow(start: LocalDate, end: LocalDate) = call { lyftApi.getETransferHistory(start, end) }

    override fun deleteETransferRecipientFlow(recipientTing: String) = call { lyftApi.deleteETransferRecipient(recipientTing) }

    override fun getETransferTransactionDetail(transferTing: String, referenceType: String) = call {
        lyftApi.getETransferDetail(transferTing, referenceType)
    }

    override fun getIncomingETransferTransactionDetail(transferTing: String) = call { lyftApi.getIncomingETransferDetail(transferTing) }

    override fun cancelETransferFlow(transferTing: String) = call { lyftApi.cancelETransfer(transferTing) }

    override fun performOCTFraudCheck(deviceId: String) = call { lyftApi.checkOctFraud(body("device_id" to deviceId)) }

    override fun sendETransferFlow(recipientTing: String, transferAmount: Double, message: String) = call {
        lyftApi.sendETransfer(recipientTing, body("amount" to transferAmount, "message" to message))
    }

    override fun deleteContactMethod(aliasTing: String, userTing: String): Flow<Any> = call {
        // A null reply becomes Unit, so the Flow<Any> always has a non-null element to emit; the
        // two contact-method calls below do the same.
        lyftApi.deleteContactMethod(userTing, aliasTing) ?: Unit
    }

    override fun getContactMethods() = call { lyftApi.getContactMethods() }

    override fun addReceiveMoneyContactMethod(email: String?, phone: String?): Flow<Any> = call {
        lyftApi.addContactMethod(body("email" to email, "mobile" to phone)) ?: Unit
    }

    override fun setupReceiveMoneyMethod(autoManaged: Boolean, email: String?, mobile: String?): Flow<Any> = call {
        lyftApi.setupReceiveMoney(body("auto_managed" to autoManaged, "email" to email, "mobile" to mobile)) ?: Unit
    }

    // Forgot password

    override fun verifyUserCardExistsFlow() = call { forgotPasswordApi.verifyUserCardExists() }

    override fun validateUserIdentityFlow(requestData: ConfirmUserIdentityModel) = call { forgotPasswordApi.validateUserIdentity(requestData) }

    override fun twoFacForgotPasswordFlow(identifier: String, origin: String) = call {
        forgotPasswordApi.send2FaCode(body("identifier" to identifier, "origin" to origin))
    }

    override fun twoFacForgotPasswordForEmailFlow(email: String) = call { forgotPasswordApi.send2FaEmailCode(body("email" to email)) }

    // The phone comes from preferences when the flow runs;
    // validateTwoFacForgotPasswordForPhoneFlow reads the same value, so both target one number
    // unless preferences change in between.
    override fun twoFacForgotPasswordForPhoneFlow() = call { forgotPasswordApi.send2FaPhoneCode(body("phone" to preferences.userPhone)) }

    // The ApiException is caught inside the block, so the flow emits a result instead of failing;
    // any other exception still goes through onBackend.
    override fun sendTwoFactorCodeOnPhone(phone: String, origin: String) = call {
        try {
            // The reply itself is not used; only a call that returns without throwing counts as a
            // success.
            forgotPasswordApi.send2FaPhoneCode(body("phone" to phone, "origin" to origin))
            // A send to the number used last time counts as a resend, and a new number counts as a
            // first send and becomes the remembered one. Sending to A, then A, then B, then A
            // gives SuccessInitialTime, SuccessResendTime, SuccessInitialTime and
            // SuccessInitialTime.
            if (phone == lastForgotPasswordPhone) AddPasswordAccessCodeRequestResponse.SuccessResendTime
            else AddPasswordAccessCodeRequestResponse.SuccessInitialTime.also { lastForgotPasswordPhone = phone }
        } catch (e: ApiException) {
            // toAppException decides the outcome: codes "2001" and "177004" under a status other
            // than 401, 426 or 503 give LimitExhausted, and every other ApiException, a 401
            // included, gives Error.
            if (toAppException(e) is PhoneCodeValidationLimitExceededException) AddPasswordAccessCodeRequestResponse.LimitExhausted
            else AddPasswordAccessCodeRequestResponse.Error
        }
    }

    override fun validateTwoFacForgotPasswordFlow(email: String, code: String) = call {
        forgotPasswordApi.validate2FaCode(body("email" to email, "twofac" to code))
    }

    override fun validateTwoFacForgotPasswordForEmailFlow(email: String, otpCode: String?) = call {
        forgotPasswordApi.validate2FaEmailCode(body("email" to email, "twofac" to otpCode))
    }

    override fun validateTwoFacForgotPasswordForPhoneFlow(otpCode: String?) = call {
        // Sends the phone stored in preferences, while the method below takes the phone as an
        // argument.
        forgotPasswordApi.validate2FaPhoneCode(body("phone" to preferences.userPhone, "twofac" to otpCode))
    }

    override fun validateTwoFacForgotPasswordWithPhoneFlow(phone: String, code: String) = call {
        forgotPasswordApi.validate2FaPhoneCode(body("phone" to phone, "twofac" to code))
    }

    override fun addPasscode(passcode: String) = call {
        // The passcode is saved as the local password only after the request returns.
        forgotPasswordApi.addPasscode(body("new_password" to passcode)).also { sessionManager.savePassword(passcode) }
    }

    // Paid app and Uber Pro

    override fun getPaidAppBalances() = call { uberProApi.getBalances() }

    override fun getPaidAppEarnings() = call { uberProApi.getEarnings() }

    override fun getPaymentMethodFeeFlow(paymentMethodType: String) = call { uberProApi.getPaymentMethodFee(paymentMethodType) }

    override fun validateCashOutFlow(amount: Double) = call { uberProApi.validateCashOut(body("amount" to amount)) }

    override fun sendCashOutFlow(amount: Double, paymentMethodType: String?) = call {
        uberProApi.cashOut(body("amount" to amount, "payment_method_type" to paymentMethodType))
    }

    override fun changeAutoPayouts(enabled: Boolean) = call { uberProApi.changeAutoPayouts(body("enabled" to enabled)) }

    override fun getPayHistory(paidAppUserId: String, companyId: String) = call { uberProApi.getPayHistory(paidAppUserId, companyId) }

    // Vault

    override fun saveCardNumberWithVGSFlow(cardNumber: String) = call { vgsApi.saveCardNumber(mapOf("card_number" to cardNumber)) }

    // Vault requests are plain maps holding only the card number, without body()'s context fields.
    override fun tokenizeOctCardWithVGS(cardNumber: String) = call { vgsApi.tokenizeOctCard(mapOf("card_number" to cardNumber)) }

    // Backup balance and balance protection

    override fun getBackupBalanceEligibilityDetails() = call { lyftApi.getBackupBalanceEligibility() }

    override fun getBackupBalanceCashAdvanceDetails() = call { lyftApi.getCurrentCashAdvance() }

    override fun getCashAdvanceDetails(ting: String) = call { lyftApi.getCashAdvance(ting) }

    override fun getCashAdvanceList() = call { lyftApi.getCashAdvances() }

    // The session user id is the only extra field, as in paybackBackupBalance.
    override fun takeBackupBalance() = call { lyftApi.takeCashAdvance(body("user_id" to userId)) }

    override fun paybackBackupBalance() = call { lyftApi.paybackCashAdvance(body("user_id" to userId)) }

    override fun getOverdraft() = call { lyftApi.getOverdraft().data!! }

    override fun getBalanceProtectEligibilityStatusFlow() = call { lyftApi.getBalanceProtectEligibility() }

    override fun unlockBalanceProtection(action: String) = call { lyftApi.unlockBalanceProtection(body("action" to action)) }

    // Spend insights

    override fun getSpendingInsightsDashboard(month: String) = call { lyftApi.getSpendingDashboard(month) }

    override fun getSpendingInsightsBreakdown(month: String) = call { lyftApi.getSpendingBreakdown(month) }

    override fun getSpendingInsightsCategories() = call { lyftApi.getSpendingCategories() }

    override fun getSpendingInsightsMonths(fromMonth: String, toMonth: String, categoryId: Int?) = call {
        lyftApi.getSpendingMonths(fromMonth, toMonth, categoryId)
    }

    override fun getSpendInsightsTransactions(startDateOfMonth: LocalDate?, endDateOfMonth: LocalDate?, categoryId: Int?) = call {
        lyftApi.getSpendingTransactions(startDateOfMonth, endDateOfMonth, categoryId)
    }

    override fun addUpdateBudget(budgets: List<Budgets>, isUpdate: Boolean) = call {
        // Both endpoints get the same body, and isUpdate only picks which one is called.
        if (isUpdate) lyftApi.updateBudgets(body("budgets" to budgets)) else lyftApi.saveBudgets(body("budgets" to budgets))
    }

    override fun deleteBudget() = call { lyftApi.deleteBudgets() }

    // YearMonth.toString gives ISO year-month text, a four-digit year, a dash and a two-digit
    // month; the client takes the user id first.
    override fun getSpendingInsightsDashboardDD(month: YearMonth, userId: Long) = call { lyftApi.getSpendingDashboardDD(userId, month.toString()) }

    override fun getSpendingInsightsDD(fromToMonths: Pair<YearMonth, YearMonth>, category: Category?) = call {
        // The pair's first month is sent as the start and its second as the end; a null category
        // sends a null id.
        lyftApi.getSpendingInsightsDD(fromToMonths.first.toString(), fromToMonths.second.toString(), category?.id)
    }

    override fun getSpendingInsightsBreakdownDD(month: YearMonth) = call { lyftApi.getSpendingBreakdownDD(month.toString()) }

    override fun getSpendInsightsCategoriesDD() = call { lyftApi.getSpendingCategoriesDD() }

    override fun getTransactionsFlow(startDate: LocalDate, endDate: LocalDate, categoryIds: Int, useMockResponse: Boolean) = call {
        lyftApi.getSpendingTransactionsDD(startDate, endDate, categoryIds)
    }

    override fun postCreateBudgetsDD(postedCategories: Set<CategoryBudget>, isEditMode: Boolean) = call {
        // Each budget becomes a map holding its category id and the number inside its amount
        // object, and the set's iteration order sets the list order.
        lyftApi.saveBudgetsDD(isEditMode, body("budgets" to postedCategories.map { mapOf("category_id" to it.categoryId, "amount" to it.amount.amount) }))
    }

    override fun deleteBudgetDD() = call { lyftApi.deleteBudgetsDD() }

    // TOKEN_HEADER is read from the login, code-validation and onboarding replies. errorCodes is
    // keyed by text, so an error without a code never matches. Only the phone-limit constructor
    // reference uses the second argument, the lockout time; the lambdas drop it, and several codes
    // share one exception type.
    companion object {
        /** The response header that carries the session token, sent back on each call. */
        const val TOKEN_HEADER = "x-bishop"

        /** The backend's error codes that the screens tell apart, with the exception of each. */
        private val errorCodes: Map<String, (String, String) -> Exception> = mapOf(
            "2001" to ::PhoneCodeValidationLimitExceededException,
            "177004" to ::PhoneCodeValidationLimitExceededException,
            "3003" to { msg, _ -> ACHTransferLimitExceededException(msg) },
            "3004" to { msg, _ -> ACHTransferLimitExceededException(msg) },
            "7001" to { msg, _ -> Invalid2FACodeException(msg) },
            "177001" to { msg, _ -> Invalid2FACodeException(msg) },
            "7005" to { msg, _ -> AccountLockedException(msg) },
            "8206" to { msg, _ -> SSNCodeValidationLimitExceededException(msg) },
            "177005" to { msg, _ -> AccountLockedException(msg) }
        )
    }
}
