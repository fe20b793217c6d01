/*
 * Declares the login, second-factor, password and configuration calls; apart from logout, which
 * suspends, and the fingerprint check, which answers at once, every method hands its result back
 * as a Flow. Logins come as two overloads and a stored-credentials variant, all yielding
 * LoginResponseData, while second-factor codes are sent and then validated by phone or by email.
 */
package com.jaltatix.core.services

import kotlinx.coroutines.flow.Flow
import com.jaltatix.api.client.infrastructure.ApiException
import com.jaltatix.api.client.model.AndroidConfigData
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.LoginResponseData
import com.jaltatix.api.client.model.Validate2FaCodeResponse
import com.jaltatix.core.model.PhoneNumber
import com.jaltatix.core.viewmodel.twofa.MfaResponse

/**
 * Session calls: logging in and out, passwords, the second-factor codes of a login and the app's
 * configuration.
 */
interface AuthenticationApiService {
    /** Ends the session on the server and clears the stored session. */
    suspend fun logout()

    /**
     * The shorter overload takes an email and a location-recording flag; the overload below adds
     * the device blackbox and login method, both nullable.
     */
    fun loginFlow(
        email: String,
        password: String,
        firebaseInstanceId: String,
        shouldRecordLocation: Boolean,
        timeZoneId: String
    ): Flow<LoginResponseData>

    fun loginFlow(
        username: String,
        password: String,
        firebaseId: String,
        isLoginUsingPasscode: Boolean,
        timezone: String,
        iovationBlackbox: String?,
        loginMethod: String?
    ): Flow<LoginResponseData>

    /**
     * Every parameter has a default, so a bare call is valid; no username or password is passed
     * in.
     */
    fun authenticateUsingStoredCredentialsFlow(
        isLoginUsingPasscode: Boolean = false,
        firebaseId: String? = null,
        iovationBlackbox: String? = null,
        loginMethod: String? = null
    ): Flow<LoginResponseData>

    fun canAuthenticateUsingFingerprint(): Boolean

    /**
     * Only this send defaults origin to null; the email send below requires the argument, though
     * it may still be null.
     */
    fun sendAuthenticated2FaCodePhoneFlow(phoneNumber: PhoneNumber, multistage: Boolean, origin: String? = null): Flow<GenericResponse>

    fun send2FaCodeEmailVeficationFlow(email: String, multistage: Boolean, origin: String?): Flow<GenericResponse>

    fun validate2FaCodeFlow(phoneNumber: PhoneNumber, code: String): Flow<Validate2FaCodeResponse>

    /**
     * Unlike the phone validations, which yield Validate2FaCodeResponse, this one yields
     * MfaResponse.
     */
    fun validate2faEmailFlow(email: String, code: String, multistage: Boolean, rememberDevice: Boolean, deviceId: String?): Flow<MfaResponse>

    fun validateAuthenticated2FaPhoneCodeFlow(
        phoneNumber: PhoneNumber,
        code: String,
        multistage: Boolean,
        rememberDevice: Boolean,
        deviceId: String?,
        firebaseToken: String?,
        shouldRecordLocation: Boolean
    ): Flow<Validate2FaCodeResponse>

    fun registerDevice(token: String, rememberDevice: Boolean): Flow<GenericResponse>

    fun addPasswordFlow(password: String?): Flow<GenericResponse>

    fun writeAuthPasswordFlow(identifier: String, password: String): Flow<GenericResponse>

    /**
     * Old and confirmed passwords may be null; the overload below identifies the user by id and
     * takes only the new password.
     */
    fun changePasswordFlow(oldPassword: String?, newPassword: String, confirmedPassword: String?, isForUberPro: Boolean): Flow<GenericResponse>

    fun changePasswordFlow(userId: Long, newPassword: String): Flow<GenericResponse>

    fun linkAccountToPlatformFlow(token: String): Flow<GenericResponse>

    fun linkAccountToPlatformBeforeLogin(token: String): Flow<GenericResponse>

    fun getAndroidConfigsFlow(baseUrl: String, platform: String, envName: String): Flow<AndroidConfigData>

    fun checkAppVersionFlow(): Flow<GenericResponse>

    /** Maps an API error to the message shown for it, logging the user out when the error asks for it. */
    fun handleApiException(exception: ApiException, isUserLogOutFlowTriggered: Boolean = false): Flow<String>

    fun postNotificationsPopupActionFlow(sourceId: String, action: String): Flow<GenericResponse>

    fun updateReviewModuleFlow(action: String): Flow<GenericResponse>
}
