/*
 * Sends the onboarding calls, each one HTTP verb and one path under /v6/onboarding, through
 * ApiClient's call or exchange and decodes the answer into the declared return type. A request
 * parameter of type Any is serialized to JSON by Serializer.moshi. Any status other than a success
 * ends in an ApiException instead of a return value, so callers handle failures by catching it.
 * Path values such as a token, a screen name or a user id are put into the path text before
 * buildUrl splits that text on slashes.
 */
package com.jaltatix.api.client.api

import com.jaltatix.api.client.infrastructure.ApiClient
import com.jaltatix.api.client.infrastructure.RequestMethod.GET
import com.jaltatix.api.client.infrastructure.RequestMethod.POST
import com.jaltatix.api.client.infrastructure.RequestMethod.PUT
import com.jaltatix.api.client.infrastructure.Success
import com.jaltatix.api.client.model.BankInstitutionResponse
import com.jaltatix.api.client.model.ExperimentResponse
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.KycWebUrlResponse
import com.jaltatix.api.client.model.LoginResponse
import com.jaltatix.api.client.model.PaidAppCreateUserResponse
import com.jaltatix.api.client.model.PaidAppUserResponse
import com.jaltatix.api.client.model.PostKycResponse
import com.jaltatix.api.client.model.RegistrationSecurityQuestionsResponse
import com.jaltatix.api.client.model.SecurityQuestionsUrlResponse
import com.jaltatix.api.client.model.UserPaymentMethodResponse
import com.jaltatix.api.client.model.new_onboarding.NewSecurityQuestionsResponse
import com.jaltatix.api.client.model.new_onboarding.ValidateOnboardingTokenResponse

/**
 * basePath goes straight to ApiClient as baseUrl, so every path here is resolved against it; if it
 * cannot be parsed as a URL, each call throws IllegalStateException.
 */
class OnboardingApi(val basePath: String) : ApiClient(basePath) {
    fun generateToken(request: Any): GenericResponse = call(POST, "/v6/onboarding/token", request)
    fun validateToken(request: Any): ValidateOnboardingTokenResponse = call(POST, "/v6/onboarding/token/validate", request)
    fun resendInvite(request: Any): GenericResponse = call(POST, "/v6/onboarding/invite/resend", request)
    fun onboardUser(request: Any): ValidateOnboardingTokenResponse = call(POST, "/v6/onboarding/users", request)
    /**
     * screenName becomes one path segment, for example "welcome" gives GET
     * /v6/onboarding/experiments/welcome; a slash inside it would add another segment.
     */
    fun getExperiment(screenName: String): ExperimentResponse = call(GET, "/v6/onboarding/experiments/$screenName")
    fun send2FaPhoneCode(request: Any): GenericResponse = call(POST, "/v6/onboarding/2fa/phone/send", request)
    fun send2FaEmailCode(request: Any): GenericResponse = call(POST, "/v6/onboarding/2fa/email/send", request)
    /**
     * Uses exchange instead of call, so the caller gets the status code and the response headers
     * as well as the decoded LoginResponse.
     */
    fun validate2FaEmailCode(request: Any): Success<LoginResponse> = exchange(POST, "/v6/onboarding/2fa/email/validate", request)
    /**
     * The ewa variants post to their own /ewa/ paths and, unlike validate2FaEmailCode, return only
     * a GenericResponse.
     */
    fun send2FaEmailCodeEwa(request: Any): GenericResponse = call(POST, "/v6/onboarding/ewa/2fa/email/send", request)
    fun send2FaPhoneCodeEwa(request: Any): GenericResponse = call(POST, "/v6/onboarding/ewa/2fa/phone/send", request)
    fun validate2FaEmailCodeEwa(request: Any): GenericResponse = call(POST, "/v6/onboarding/ewa/2fa/email/validate", request)
    fun validate2FaPhoneCodeEwa(request: Any): GenericResponse = call(POST, "/v6/onboarding/ewa/2fa/phone/validate", request)
    fun addPasscodeEwa(request: Any): GenericResponse = call(POST, "/v6/onboarding/ewa/passcode", request)
    fun setEmail(request: Any): GenericResponse = call(PUT, "/v6/onboarding/email", request)
    fun verifySsn(request: Any): GenericResponse = call(POST, "/v6/onboarding/ssn/verify", request)
    fun registerPersonalInformation(request: Any): PaidAppCreateUserResponse = call(POST, "/v6/onboarding/personal-information", request)
    /**
     * The token is sent as a path segment of a GET, not in a request body.
     */
    fun getUserDetailsWithToken(token: String): PaidAppUserResponse = call(GET, "/v6/onboarding/users/by-token/$token")
    fun verifySin(request: Any): GenericResponse = call(POST, "/v6/onboarding/sin/verify", request)
    fun sendSin(request: Any): GenericResponse = call(POST, "/v6/onboarding/sin", request)
    fun sendTin(request: Any): GenericResponse = call(POST, "/v6/onboarding/tin", request)
    fun getKyc(): PostKycResponse = call(GET, "/v6/onboarding/kyc")
    fun getKycWebUrl(): KycWebUrlResponse = call(GET, "/v6/onboarding/kyc/web-url")
    fun getInstitutions(): BankInstitutionResponse = call(GET, "/v6/onboarding/institutions")
    /**
     * userId is written as its decimal text, so 42 gives POST
     * /v6/onboarding/users/42/payment-method with the request as the JSON body.
     */
    fun savePaymentInfo(userId: Long, request: Any): UserPaymentMethodResponse = call(POST, "/v6/onboarding/users/$userId/payment-method", request)
    fun getSecurityQuestionsUrl(): SecurityQuestionsUrlResponse = call(GET, "/v6/onboarding/security-questions/url")
    fun getRegistrationSecurityQuestions(): RegistrationSecurityQuestionsResponse = call(GET, "/v6/onboarding/security-questions")
    /**
     * Reads from a different path than getRegistrationSecurityQuestions and decodes into the
     * new_onboarding model; saveSecurityChallengeQuestions posts to this same path.
     */
    fun getSecurityChallengeQuestions(): NewSecurityQuestionsResponse = call(GET, "/v6/onboarding/security-challenge-questions")
    fun saveSecurityChallengeQuestions(request: Any): GenericResponse = call(POST, "/v6/onboarding/security-challenge-questions", request)
}
