/*
 * Wraps the forgot-password endpoints, each a single GET or POST under /v6/forgot-password that
 * forwards the caller's untyped body to the inherited `call`. No method holds state, so the client
 * imposes no order between sending a code and validating it.
 */
package com.jaltatix.api.client.api

import com.jaltatix.api.client.infrastructure.ApiClient
import com.jaltatix.api.client.infrastructure.RequestMethod.GET
import com.jaltatix.api.client.infrastructure.RequestMethod.POST
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.forgot_password.ForgotPasswordResponse
import com.jaltatix.api.client.model.forgot_password.ValidateForgotPasswordResponseData
import com.jaltatix.api.client.model.forgot_password.VerifyUserCardExistsResponseData

class ForgotPasswordApi(val basePath: String) : ApiClient(basePath) {
    fun verifyUserCardExists(): VerifyUserCardExistsResponseData = call(GET, "/v6/forgot-password/card-exists")
    fun validateUserIdentity(request: Any): GenericResponse = call(POST, "/v6/forgot-password/identity/validate", request)
    /**
     * The three send variants share ForgotPasswordResponse and differ only by a path segment:
     * none, email or phone. The validate methods differ in return type: email validation yields
     * ValidateForgotPasswordResponseData, while the other two yield GenericResponse.
     */
    fun send2FaCode(request: Any): ForgotPasswordResponse = call(POST, "/v6/forgot-password/2fa/send", request)
    fun send2FaEmailCode(request: Any): ForgotPasswordResponse = call(POST, "/v6/forgot-password/2fa/email/send", request)
    fun send2FaPhoneCode(request: Any): ForgotPasswordResponse = call(POST, "/v6/forgot-password/2fa/phone/send", request)
    fun validate2FaCode(request: Any): GenericResponse = call(POST, "/v6/forgot-password/2fa/validate", request)
    fun validate2FaEmailCode(request: Any): ValidateForgotPasswordResponseData = call(POST, "/v6/forgot-password/2fa/email/validate", request)
    fun validate2FaPhoneCode(request: Any): GenericResponse = call(POST, "/v6/forgot-password/2fa/phone/validate", request)
    fun addPasscode(request: Any): GenericResponse = call(POST, "/v6/forgot-password/passcode", request)
}
