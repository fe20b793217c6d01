/*
 * Declares the forgot password calls, each a Flow of its response. The signatures pair sends with
 * checks: a code is asked for by identifier, by email or by phone, and then checked with the
 * matching validate call. addPasscode sets the new passcode. The otpCode of the email and phone
 * validations is nullable.
 */
package com.jaltatix.core.services

import kotlinx.coroutines.flow.Flow
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.forgot_password.ConfirmUserIdentityModel
import com.jaltatix.api.client.model.forgot_password.ForgotPasswordResponse
import com.jaltatix.api.client.model.forgot_password.ValidateForgotPasswordResponseData
import com.jaltatix.api.client.model.forgot_password.VerifyUserCardExistsResponseData
import com.jaltatix.core.viewmodel.forgot.AddPasswordAccessCodeRequestResponse

/**
 * Forgot password calls: proving who the user is, the codes sent to the email or phone, and the new
 * passcode.
 */
interface ForgotPasswordService {
    fun verifyUserCardExistsFlow(): Flow<VerifyUserCardExistsResponseData>

    fun validateUserIdentityFlow(requestData: ConfirmUserIdentityModel): Flow<GenericResponse>

    /**
     * identifier and origin are both plain strings; the email and phone variants below each fix
     * the channel.
     */
    fun twoFacForgotPasswordFlow(identifier: String, origin: String): Flow<ForgotPasswordResponse>

    fun twoFacForgotPasswordForEmailFlow(email: String): Flow<ForgotPasswordResponse>

    fun twoFacForgotPasswordForPhoneFlow(): Flow<ForgotPasswordResponse>

    /**
     * Emits a model from the viewmodel.forgot package rather than one of the API client models.
     */
    fun sendTwoFactorCodeOnPhone(phone: String, origin: String): Flow<AddPasswordAccessCodeRequestResponse>

    fun validateTwoFacForgotPasswordForEmailFlow(email: String, otpCode: String?): Flow<ValidateForgotPasswordResponseData>

    fun validateTwoFacForgotPasswordForPhoneFlow(otpCode: String?): Flow<GenericResponse>

    /**
     * These two checks take the code as a required String, unlike the nullable otpCode of the
     * validations above.
     */
    fun validateTwoFacForgotPasswordFlow(email: String, code: String): Flow<GenericResponse>

    fun validateTwoFacForgotPasswordWithPhoneFlow(phone: String, code: String): Flow<GenericResponse>

    fun addPasscode(passcode: String): Flow<GenericResponse>
}
