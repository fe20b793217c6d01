/*
 * Drives a registration screen that collects personal details and creates the account. It loads
 * the invited user from an onboarding token, checks each entered field, verifies the SIN and
 * finally submits the create-user request. Each network or content call is a Flow that runs on the
 * io dispatcher and is collected in viewModelScope. Lasting UI facts such as loading flags and
 * field errors go into state, while one-off outcomes go out through sendEvent. The
 * PaidAppCreateUserRequest held in state is shared by several methods: setupOnboardToken,
 * setupTermsCondition and validateFieldData change it in place, and createPaidAppUser sends
 * whatever it holds when called. loadUserDetails must run before verifySIN, because it stores the
 * onboard token that verifySIN reads from preferences.
 */
package com.jaltatix.core.viewmodel.register

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.Integration
import com.jaltatix.api.client.model.IntegrationUser
import com.jaltatix.api.client.model.PaidAppCreateUserRequest
import com.jaltatix.api.client.model.UserPlatform
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.isValidPhoneNumber
import com.jaltatix.core.model.FieldType
import com.jaltatix.core.model.OnBoardingLinkExpiredException
import com.jaltatix.core.model.PhoneNumber
import com.jaltatix.core.model.SINVerifyAttemptsRemainingException
import com.jaltatix.core.services.AccountNumberMismatchException
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.InputFieldInvalidException
import com.jaltatix.core.services.InputFieldValidator
import com.jaltatix.core.services.PasswordInvalidException
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.SessionManager
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

class PersonalInfoScreenViewModel(
    private val api: ApiService,
    private val preferenceService: PreferenceService,
    private val contentfulClient: ContentfulClient,
    private val sessionManager: SessionManager,
    private val inputFieldValidator: InputFieldValidator,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<PersonalInfoScreenViewState, PersonalInfoScreenViewEvent>(
    initialState = PersonalInfoScreenViewState(),
) {

    /**
     * The login saved is the username for the paid app and the email otherwise. The session is
     * stored before OnUserCreated goes out, so whatever reacts to the event already finds
     * credentials saved.
     */
    private fun saveUserDetails(paidApCreateUserRequest: PaidAppCreateUserRequest, isPaidApp: Boolean) {
        sessionManager.saveCredentials(if (isPaidApp) paidApCreateUserRequest.username else paidApCreateUserRequest.email, paidApCreateUserRequest.password)
        sendEvent(PersonalInfoScreenViewEvent.OnUserCreated)
    }

    fun checkIsValidPhone(): Boolean {
        // A missing userInformation or phone counts as invalid, so the error flag is set and false
        // is returned.
        val isValid = state.value.userInformation?.phone?.isValidPhoneNumber() == true
        updateState { copy(errorInvalidPhone = !isValid) }
        return isValid
    }

    /**
     * The request is read once, when the flow is built. isLoading is set when collection starts
     * and cleared when it ends, whether it succeeds or fails.
     */
    fun createPaidAppUser(isPaidApp: Boolean) =
        api.registerPersonalInformationFlow(
            paidAppCreateUserRequest = state.value.paidAppCreateUserRequest,
        ).onStart {
            setState {
                copy(isLoading = true)
            }
        }.onCompletion {
            setState {
                copy(isLoading = false)
            }
        }.mapNotNull { it.data }
            .onEach { data ->
                preferenceService.userFirstName = data.user?.firstName!!
                preferenceService.userLastName = data.user?.lastName!!
                // The two-factor attempt counter is reset before the new session opens with the
                // returned bibson and user id.
                sessionManager.resetNbAttemptFor2FactorAuthentication()
                sessionManager.onLogin(data.bibson, data.user!!.id)
                // Optional fields are stored only when the response has them, so older stored
                // values stay when they are absent.
                data.user?.email?.let {
                    sessionManager.saveEmail(it)
                }
                data.user?.userTing?.let { preferenceService.userTing = it }
                data.user?.phone?.let {
                    sessionManager.savePhone(it)
                }
                // This reads the request from state again rather than the one captured above. It
                // is the same object unless setPaidAppCreateUserRequest replaced it in the
                // meantime.
                saveUserDetails(state.value.paidAppCreateUserRequest, isPaidApp)
            }
            .catch { exception ->
                sendEvent(PersonalInfoScreenViewEvent.PersonalInfoException(exception, ""))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun loadLegalScreen(contentfulId: String) =
        contentfulClient.getLegalTopicByIdFlow(contentfulId).onEach {
            sendEvent(PersonalInfoScreenViewEvent.LaunchLegalScreen(it))
        }.catch { exception ->
            Timber.e(exception)
        }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun loadSecurityQuestions() =
        api.loadSecurityQuestionsFlow()
            .mapNotNull { it.data }
            .onEach { data ->
                sendEvent(PersonalInfoScreenViewEvent.OnSecurityQuestionsLoaded(data.securityQuestion))
            }.catch { exception ->
                sendEvent(
                    PersonalInfoScreenViewEvent.SecurityQuestionException(
                       exception,
                    ),
                )
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun loadUserDetails(token: String) =
        api.getUserDetailsWithTokenFlow(token)
            .onStart {
                // Any current session is ended before the token lookup begins, so onboarding never
                // runs under a previous login.
                sessionManager.onLogout()
                setState { copy(isLoading = true) }
            }
            .onCompletion { setState { copy(isLoading = false) } }
            .mapNotNull { it.data?.paidAppUser }
            .onEach { user ->
                preferenceService.onboardToken = token

                // An already existing account only raises the pop-up. Phone, integration and
                // screen state stay as they were.
                if (user.existingAccount) {
                    sendEvent(
                        PersonalInfoScreenViewEvent.DisplayExistingUserPopUp(
                           user.email,
                        ),
                    )
                } else {
                    preferenceService.userPhone = user.phone
                    // A null phone becomes an empty string before formatting. State holds the
                    // formatted number, while OnInfoLoaded carries the user as received.
                    val phoneNumber = PhoneNumber(user.phone ?: "").getPhoneNumberWithAreaCode()
                    val integration = Integration(
                        platform = UserPlatform(
                            platformName = user.companyName,
                            platformLogo = user.platform?.platformLogo,
                            companyId = user.companyId,
                        ),
                        user = IntegrationUser(
                            paidAppUserId = user.paidAppUserId,
                        ),
                    )
                    // The stored integration list is replaced by this one integration, which also
                    // becomes the current one.
                    preferenceService.integrations = listOf(integration)
                    preferenceService.currentIntegration = integration
                    updateState { copy(userInformation = user.copy(phone = phoneNumber)) }
                    sendEvent(PersonalInfoScreenViewEvent.OnInfoLoaded(userInformation = user, token = token))
                }
            }.catch { exception ->
                if (exception is OnBoardingLinkExpiredException) {
                    // An expired link is kept as a state flag instead of being sent as a one-off
                    // event. Every other error is sent with the token so the screen can refer to
                    // it.
                    updateState { copy(isOnboardingTokenExpired = true) }
                } else {
                    sendEvent(
                        PersonalInfoScreenViewEvent.PersonalInfoException(
                            exception,
                            token,
                        ),
                    )
                }
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun setContinueButtonState(paidAppCreateUserRequest: PaidAppCreateUserRequest) {
        updateState {
            // The button follows the request's own isRequestValid check.
            copy(isButtonEnabled = paidAppCreateUserRequest.isRequestValid)
        }
    }

    fun setPaidAppCreateUserRequest(request: PaidAppCreateUserRequest) {
        updateState { copy(paidAppCreateUserRequest = request) }
    }

    /**
     * Set the mobile phone value entered by the user
     * @param phone the new mobile phone
     * number for this user
     */
    fun setPhone(phone: String) {
        // Preferences get the number with +1 in front, while state keeps the digits as typed and
        // clears the invalid-phone flag.
        preferenceService.userPhone = "+1$phone"
        updateState {
            copy(
                userInformation = userInformation?.copy(phone = phone),
                errorInvalidPhone = false,
            )
        }
    }

    fun setupOnboardToken(token: String) {
        // This changes the shared request in place without emitting a new state, so observers see
        // it only on a later update.
        state.value.paidAppCreateUserRequest.onboardToken = token
    }

    fun setupTermsCondition(isChecked: Boolean) {
        // Same in-place change as the onboard token: the terms flag reaches the server only inside
        // the request that createPaidAppUser sends.
        state.value.paidAppCreateUserRequest.termsChecked = isChecked
    }

    fun updateSin(sin: String) {
        updateState { copy(sin = sin, wrongSinError = false) }
    }

    /**
     * This method validated the data entered in the register screen [fieldType]
     * [primaryField] and [secondaryField] are optional, secondaryField is needed when we have two interrelated fields in
     * the same screen and want to check them together so we create a field in the PaidAppCreateUserRequest
     */
    @Throws(AccountNumberMismatchException::class)
    fun validateFieldData(fieldType: FieldType, primaryField: String, secondaryField: String? = null, paidAppCreateUserRequest: PaidAppCreateUserRequest = state.value.paidAppCreateUserRequest) {
        // The validator signals a bad value by throwing. A valid value is copied into its request
        // field, and an invalid one blanks that field so isRequestValid turns false.
        try {
            inputFieldValidator.validateFieldData(fieldType, primaryField, secondaryField)
            when (fieldType) {
                FieldType.EMAIL -> {
                    paidAppCreateUserRequest.email = primaryField
                }
                FieldType.SECURITY_ANSWER_FIRST -> {
                    // Each security-answer case writes by position, so the request's question list
                    // must hold at least three entries.
                    paidAppCreateUserRequest.securityQuestions[0].answer = primaryField
                }
                FieldType.SECURITY_ANSWER_SECOND -> {
                    paidAppCreateUserRequest.securityQuestions[1].answer = primaryField
                }
                FieldType.SECURITY_ANSWER_THIRD -> {
                    paidAppCreateUserRequest.securityQuestions[2].answer = primaryField
                }
                FieldType.FIRST_NAME -> {
                    paidAppCreateUserRequest.firstName = primaryField
                }
                FieldType.LAST_NAME -> {
                    paidAppCreateUserRequest.lastName = primaryField
                }
                FieldType.PHONE -> {
                    paidAppCreateUserRequest.phone = primaryField
                }
                FieldType.PASSWORD -> {
                    paidAppCreateUserRequest.password = primaryField
                    // The partner value is copied only when it is non-empty. For example, PASSWORD
                    // "abc" with secondary "" leaves any confirmPassword already stored untouched.
                    if ((secondaryField?.isNotEmpty()) == true) paidAppCreateUserRequest.confirmPassword = secondaryField
                    sendEvent(PersonalInfoScreenViewEvent.PasswordFieldValid(fieldType))
                }
                FieldType.CONFIRM_PASSWORD -> {
                    paidAppCreateUserRequest.confirmPassword = primaryField
                    if ((secondaryField?.isNotEmpty()) == true) paidAppCreateUserRequest.password = secondaryField
                    sendEvent(PersonalInfoScreenViewEvent.PasswordFieldValid(fieldType))
                }
                FieldType.USERNAME -> {
                    paidAppCreateUserRequest.username = primaryField
                }
                else -> Timber.d("Unknown field received $fieldType")
            }
        } catch (e: InputFieldInvalidException) {
            // Only the two password fields send an error event here. For every other field the
            // blanked value shows up only through the button state.
            when (fieldType) {
                FieldType.EMAIL -> {
                    paidAppCreateUserRequest.email = ""
                }
                FieldType.SECURITY_ANSWER_FIRST -> {
                    paidAppCreateUserRequest.securityQuestions[0].answer = ""
                }
                FieldType.SECURITY_ANSWER_SECOND -> {
                    paidAppCreateUserRequest.securityQuestions[1].answer = ""
                }
                FieldType.SECURITY_ANSWER_THIRD -> {
                    paidAppCreateUserRequest.securityQuestions[2].answer = ""
                }
                FieldType.FIRST_NAME -> {
                    paidAppCreateUserRequest.firstName = ""
                }
                FieldType.LAST_NAME -> {
                    paidAppCreateUserRequest.lastName = ""
                }
                FieldType.PHONE -> {
                    paidAppCreateUserRequest.phone = ""
                }
                FieldType.PASSWORD -> {
                    paidAppCreateUserRequest.password = ""
                    sendEvent(PersonalInfoScreenViewEvent.InputFieldInvalidError(fieldType))
                }
                FieldType.CONFIRM_PASSWORD -> {
                    paidAppCreateUserRequest.confirmPassword = ""
                    sendEvent(PersonalInfoScreenViewEvent.InputFieldInvalidError(fieldType))
                }
                FieldType.USERNAME -> {
                    paidAppCreateUserRequest.username = ""
                }
                else -> Timber.d("Unknown field received $fieldType")
            }
        } catch (e: PasswordInvalidException) {
            // A password-rule failure sends its own event but leaves the stored value as it was.
            sendEvent(PersonalInfoScreenViewEvent.PasswordInvalidError(fieldType))
        } finally {
            // This runs on every path, also when an exception not caught here, such as
            // AccountNumberMismatchException, leaves the method, so the button always matches the
            // request.
            setContinueButtonState(paidAppCreateUserRequest)
        }
    }
    fun verifySIN() {
        // Exactly three characters are required. "12" sets missingSinError and makes no call,
        // while "012" is sent as the number 12.
        updateState { copy(missingSinError = state.value.sin.length != 3) }
        if (state.value.sin.length == 3) {
            api.verifySin(
                preferenceService.onboardToken,
                state.value.sin.toInt()
            )
                .onStart {
                    setState { copy(isLoading = true) }
                }.onCompletion {
                    setState { copy(isLoading = false) }
                }.onEach {
                    sendEvent(PersonalInfoScreenViewEvent.OnVerifySinSuccess)
                }.catch { exception ->
                    if (exception !is SINVerifyAttemptsRemainingException) {
                        sendEvent(
                            PersonalInfoScreenViewEvent.PersonalInfoException(
                                exception,
                                ""
                            )
                        )
                    } else {
                        setState {
                            copy(
                                sin = "",
                                wrongSinError = true,
                                sinAttemptsRemaining = exception.remainingAttempts
                            )
                        }
                    }
                }.flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        }
    }
}
