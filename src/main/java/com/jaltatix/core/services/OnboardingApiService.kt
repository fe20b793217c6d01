/*
 * Declares the onboarding calls, each returning a Flow of its response model. The signatures cover
 * an invitation token that is generated, validated and resent, and codes sent and checked by phone
 * or email. They also cover the registration of personal details and tax ids, KYC, institutions,
 * the payment method and the security questions. Several code calls come in pairs: one keyed by an
 * email, and an EWA variant keyed by a token string.
 */
package com.jaltatix.core.services

import kotlinx.coroutines.flow.Flow
import com.jaltatix.api.client.model.BankAccountInfoCARequest
import com.jaltatix.api.client.model.BankAccountRequest
import com.jaltatix.api.client.model.BankInstitutionResponse
import com.jaltatix.api.client.model.DebitCardRequest
import com.jaltatix.api.client.model.ExperimentResponse
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.KycWebUrlResponse
import com.jaltatix.api.client.model.LoginResponse
import com.jaltatix.api.client.model.LoginResponseData
import com.jaltatix.api.client.model.PaidAppCreateUserRequest
import com.jaltatix.api.client.model.PaidAppCreateUserResponse
import com.jaltatix.api.client.model.PaidAppUserResponse
import com.jaltatix.api.client.model.PostKycResponse
import com.jaltatix.api.client.model.RegistrationSecurityQuestionsResponse
import com.jaltatix.api.client.model.SecurityQuestionsUrlResponse
import com.jaltatix.api.client.model.UserPaymentMethodResponse
import com.jaltatix.api.client.model.WebViewUrlResponse
import com.jaltatix.api.client.model.new_onboarding.NewSecurityQuestionsResponse
import com.jaltatix.api.client.model.new_onboarding.SecurityQuestion
import com.jaltatix.api.client.model.new_onboarding.ValidateOnboardingTokenResponse
import com.jaltatix.core.model.PhoneNumber

/**
 * Onboarding calls: the invitation token, the codes sent while signing up, the personal, tax, KYC and
 * payment details of a new user and the security questions.
 */
interface OnboardingApiService {
    /**
     * Takes only an email and emits a GenericResponse, so the token itself is not part of the
     * return type.
     */
    fun generateOnboardingToken(email: String): Flow<GenericResponse>

    /**
     * Emits a ValidateOnboardingTokenResponse, the same model that onBoardUser emits.
     */
    fun validateOnboardingToken(token: String): Flow<ValidateOnboardingTokenResponse>

    fun resendInviteFlow(token: String): Flow<GenericResponse>

    fun getUberOnboardingWebViewUrl(): Flow<WebViewUrlResponse>

    /**
     * Takes a code and a redirectUri, and emits the same model as validateOnboardingToken.
     */
    fun onBoardUser(code: String, redirectUri: String): Flow<ValidateOnboardingTokenResponse>

    fun getExperimentFlow(screenName: String): Flow<ExperimentResponse>

    /**
     * origin defaults to null, so callers may omit it; the email sends below require it.
     */
    fun send2FACodeFlow(phoneNumber: PhoneNumber, origin: String? = null): Flow<GenericResponse>

    fun send2FAEmailCodeFlow(email: String, origin: String): Flow<GenericResponse>

    fun send2FAEmailCodeEWA(token: String, origin: String): Flow<GenericResponse>

    fun send2FAPhoneCodeEWA(token: String, origin: String): Flow<GenericResponse>

    /**
     * Unlike the other code checks here, this one emits LoginResponseData rather than a
     * GenericResponse.
     */
    fun validate2FacOnBoardingEmailCodeFlow(email: String, code: String): Flow<LoginResponseData>

    fun validate2FacOnBoardingEmailCodeEWA(token: String, code: String): Flow<GenericResponse>

    fun validate2FacOnBoardingPhoneCodeEWA(token: String, code: String): Flow<GenericResponse>

    fun setEmailFlow(email: String): Flow<GenericResponse>

    /**
     * All eight parameters are non-null strings, including companyId and token.
     */
    fun addPasscodeEwa(
        password: String,
        userFirstName: String,
        userLastName: String,
        userPhone: String,
        username: String,
        email: String,
        companyId: String,
        token: String
    ): Flow<GenericResponse>

    fun verifySsnFlow(code: String): Flow<GenericResponse>

    /**
     * Takes the whole PaidAppCreateUserRequest and emits a PaidAppCreateUserResponse.
     */
    fun registerPersonalInformationFlow(paidAppCreateUserRequest: PaidAppCreateUserRequest): Flow<PaidAppCreateUserResponse>

    fun getUserDetailsWithTokenFlow(token: String): Flow<PaidAppUserResponse>

    /**
     * sin is an Int here, while sendSIN takes it as a String.
     */
    fun verifySin(token: String, sin: Int): Flow<GenericResponse>

    fun sendSIN(sin: String): Flow<GenericResponse>

    /**
     * tin and noTinReason are both nullable, so a caller may pass one without the other;
     * countryCode is required.
     */
    fun sendTIN(tin: String?, noTinReason: String?, countryCode: String): Flow<GenericResponse>

    fun getKycForUserFlow(): Flow<PostKycResponse>

    fun getKycWebUrlFlow(): Flow<KycWebUrlResponse>

    fun getInstitutionsList(): Flow<BankInstitutionResponse>

    /** Saves the primary payment method: a debit card, a US bank account or a Canadian (EFT) account. */
    fun savePaymentInfoFlow(
        userId: Long,
        userTing: String,
        debitCardRequest: DebitCardRequest? = null,
        bankAccountRequest: BankAccountRequest? = null,
        paymentTypeCode: String,
        bankAccountCaRequest: BankAccountInfoCARequest? = null
    ): Flow<UserPaymentMethodResponse>

    /**
     * Three security question reads exist, each with its own response model: this one emits
     * SecurityQuestionsUrlResponse, the next RegistrationSecurityQuestionsResponse, and the third
     * NewSecurityQuestionsResponse.
     */
    fun getSecurityQuestionsFlow(): Flow<SecurityQuestionsUrlResponse>

    fun loadSecurityQuestionsFlow(): Flow<RegistrationSecurityQuestionsResponse>

    fun getSecurityChallengeQuestionsFlow(): Flow<NewSecurityQuestionsResponse>

    /**
     * Takes SecurityQuestion models from the new_onboarding package, the same package as the
     * response of getSecurityChallengeQuestionsFlow.
     */
    fun saveSecurityChallengeQuestionsFlow(securityQuestions: List<SecurityQuestion>): Flow<GenericResponse>
}
