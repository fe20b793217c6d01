/*
 * Runs a forgot-password screen as an MVI view model: setters copy user input into the immutable
 * view state, validators decide whether an API call is made, and each API flow runs in
 * viewModelScope, with loading flags set in onStart and cleared in onCompletion and failures sent
 * as ForgotPasswordError events. On the phone path, updateStateValues stores the digits,
 * requestTwoFactorCodeOnPhone checks the number, asks for a code and starts a countdown, and
 * validateAccessCode emits CreatePasscode on success. On the account path, verifyUserCardExists
 * stores cardExists, which validateAccountDetails and confirmAccountDetails read to decide whether
 * card fields count. The passcode is set through setPasscode, checked by isPinValid, and sent by
 * updatePasscode or createPasscode.
 */
package com.jaltatix.core.viewmodel.forgot

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.forgot_password.ConfirmUserIdentityModel
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.model.AlertDialogModel
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.EmailValidator
import com.jaltatix.core.services.PasscodeIdenticalException
import com.jaltatix.core.services.PasscodeSequentialException
import com.jaltatix.core.services.PasscodeValidator
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.SessionManager
import com.jaltatix.core.utils.AccountDetailFieldError
import com.jaltatix.core.utils.AccountDetailInput
import com.jaltatix.core.utils.ConfirmAccountDetailsInputValidator
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class ForgotPasswordViewModel(
    private val apiService: ApiService,
    private val preferenceService: PreferenceService,
    private val sessionManager: SessionManager,
    private val emailValidator: EmailValidator,
    private val dispatchers: DispatcherProvider,
    private val helpers: DataHelper,
    private val passcodeValidator: PasscodeValidator,
    private val confirmAccountDetailsInputValidator: ConfirmAccountDetailsInputValidator = ConfirmAccountDetailsInputValidator(),
) : MviBaseViewModel<ForgotPasswordViewState, ForgotPasswordEvent>(ForgotPasswordViewState()) {
    /**
     * Holds the timer started by startTimerForUberPro, outside the state, so the old timer can be
     * cancelled before a new one is made and again in onCleared, which keeps two timers from
     * ticking at once.
     */
    private var countDown: CountDownTimer? = null

    /**
     * Clears only the phone and access-code error markers; the entered phone number and access
     * code stay as they are.
     */
    fun emptyFieldsForAccessCode() {
        updateState {
            copy(
                phoneErrorMessage = "",
                isPhoneValid = true,
                isAccessCodeError = false,
            )
        }
    }

    /**
     * catch turns any failure into a ForgotPasswordError event and ends the flow without emitting,
     * so the onEach blocks in the callers run only on success. flowOn also covers catch, so that
     * event is sent from the io dispatcher.
     */
    fun callAddPasscode(passcode: String) = apiService.addPasscode(passcode)
        .catch { error ->
            sendEvent(ForgotPasswordEvent.ForgotPasswordError(error))
        }
        .flowOn(dispatchers.io)

    /**
     * The passcode is read from state at the moment of the call; each emission of the response
     * sends UpdatePasscode.
     */
    fun updatePasscode() {
        callAddPasscode(passcode = state.value.passcode).onEach {
            sendEvent(ForgotPasswordEvent.UpdatePasscode)
        }.launchIn(viewModelScope)
    }

    /**
     * The username falls back to "" when no username is stored, and the passcode is read from
     * state again when the response arrives, so a change made in between would be the one sent
     * with LoginUser.
     */
    fun createPasscode() {
        callAddPasscode(passcode = state.value.passcode).onEach {
            sendEvent(
                ForgotPasswordEvent.LoginUser(
                    username = preferenceService.username ?: "",
                    passcode = state.value.passcode,
                ),
            )
        }.launchIn(viewModelScope)
    }

    fun setPasscode(value: String) {
        updateState {
            copy(passcode = value)
        }
    }

    fun setPinErrorMessage(value: String) {
        updateState {
            copy(pinError = value)
        }
    }

    /**
     * Returns a cold flow with no flowOn, so nothing is sent until a caller collects it, and the
     * caller chooses the dispatcher.
     */
    internal fun callToRequestTwoFactorCodeOnPhone(phone: String, origin: String) =
        apiService.sendTwoFactorCodeOnPhone(phone, origin)
            .onStart {
                // Before the request, both countdown views are hidden and the fetched flag is
                // reset, so the UI does not show a timer or a result from an earlier request.
                updateState {
                    copy(
                        showInitialCountdownTimer = false,
                        showResendCodeCountdownTimer = false,
                        sendTwoFactorCodeResponseFetched = false,
                        requestAccessCodeLoading = true,
                    )
                }
            }
            .onCompletion {
                // onCompletion runs on success and on failure alike, so the loading flag is always
                // cleared once the flow ends.
                updateState { copy(requestAccessCodeLoading = false) }
            }
            .catch { error ->
                sendEvent(ForgotPasswordEvent.ForgotPasswordError(error))
            }

    /**
     * Starts collection right away and returns the Job; the phone number and code are passed in
     * rather than read from state.
     */
    fun callToValidateTwoFacPasscodeWithPhone(phone: String, twoFacCode: String) =
        apiService.validateTwoFacForgotPasswordWithPhoneFlow(phone, twoFacCode)
            .onEach {
                // Sent once for each value emitted, so a successful check moves the user on to
                // creating a passcode.
                sendEvent(ForgotPasswordEvent.CreatePasscode)
            }
            .catch { error ->
                sendEvent(ForgotPasswordEvent.ForgotPasswordError(error))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * The inner call launches its own collection, so this outer coroutine finishes at once; the
     * phone and code are read from state when it runs.
     */
    fun validateAccessCode() {
        viewModelScope.launch {
            callToValidateTwoFacPasscodeWithPhone(
                state.value.phone,
                state.value.accessCode,
            )
        }
    }

    /**
     * Cancels and drops any running timer, switches the UI to the initial countdown, and then
     * creates and starts a new timer inside viewModelScope.
     */
    fun startTimerForUberPro() {
        countDown?.cancel()
        countDown = null
        restartInitialCount()
        viewModelScope.launch {
            countDown = StartTimerForUberProCountDownTimer(this@ForgotPasswordViewModel)
            countDown?.start()
        }
    }

    /**
     * validateEmail has already stored the email and its validity; a valid address also clears an
     * old access code before a new one is requested.
     */
    fun validateEmailAndRequestCode(value: String) {
        if (validateEmail(value)) {
            updateState {
                copy(
                    isEmailValid = true,
                    emailErrorMessage = "",
                    accessCode = "",
                )
            }
            requestTwoFactorCodeOnEmail(value)
        } else {
            // An invalid address sends no request and only turns on the error display.
            updateState {
                copy(
                    requestAccessCodeLoading = false,
                    isEmailValid = false,
                    showError = true,
                )
            }
        }
    }

    /**
     * An invalid number never reaches the API. The final updateState runs as soon as collection is
     * launched, without waiting for the response.
     */
    fun requestTwoFactorCodeOnPhone(origin: String = "forgot_password") {
        viewModelScope.launch {
            val phoneValidationResult = isPhoneNumberValid(state.value.phone)
            if (phoneValidationResult) {
                callToRequestTwoFactorCodeOnPhone(phone = state.value.phone, origin = origin)
                    .onEach {
                        // Only SuccessInitialTime starts the countdown; LimitExhausted shows the
                        // dialog and, unlike the other three cases, leaves the fetched flag unset.
                        when (it) {
                            is AddPasswordAccessCodeRequestResponse.SuccessInitialTime -> {
                                startTimerForUberPro()
                                updateState {
                                    copy(sendTwoFactorCodeResponseFetched = true)
                                }
                            }

                            is AddPasswordAccessCodeRequestResponse.SuccessResendTime -> {
                                updateState {
                                    copy(sendTwoFactorCodeResponseFetched = true)
                                }
                            }

                            AddPasswordAccessCodeRequestResponse.LimitExhausted -> {
                                updateState {
                                    copy(updateDialog = true)
                                }
                            }

                            AddPasswordAccessCodeRequestResponse.Error -> {
                                updateState {
                                    copy(sendTwoFactorCodeResponseFetched = true)
                                }
                            }
                        }
                    }.flowOn(dispatchers.io)
                    .launchIn(viewModelScope)
            }
            updateState {
                copy(
                    isPhoneValid = phoneValidationResult,
                    requestAccessCodeLoading = false,
                )
            }
        }
    }

    /**
     * Validity depends only on whether the helper returns a non-empty formatted number, while the
     * stored phone keeps digits only, e.g. "(555) 123-4567" is stored as "5551234567".
     */
    fun updateStateValues(phone: String) {
        val formattedPhoneNumber = helpers.getFormattedPhoneNumber(phone)
        updateState {
            copy(
                isPhoneValid = formattedPhoneNumber.isNotEmpty(),
                phone = removeFormatPhone(phone),
                formattedPhone = formattedPhoneNumber,
                isAccessCodeError = false,
            )
        }
    }

    /**
     * The timer restarts before the request is sent, and origin is "addpassword" here instead of
     * the default. The empty onEach ignores the response, but errors still arrive as events
     * through catch.
     */
    fun resendTwoFactorCode() {
        viewModelScope.launch {
            startTimerForUberPro()
            callToRequestTwoFactorCodeOnPhone(state.value.phone, "addpassword")
                .onEach { }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        }
    }

    /**
     * Non-digits are stripped first. "1-555-123-4567" gives "15551234567", which has 11 digits and
     * a leading 1, so it becomes "(555) 123-4567", and "5551234567" gives the same. Any other
     * length returns the input unchanged.
     */
    internal fun formatPhoneToShowInField(phone: String): String {
        val cleaned = phone.replace("\\D".toRegex(), "")
        var formatted = phone
        if (cleaned.length == 11 && cleaned.startsWith("1")) {
            val areaCode = cleaned.substring(1, 4)
            val firstPart = cleaned.substring(4, 7)
            val secondPart = cleaned.substring(7)
            formatted = "($areaCode) $firstPart-$secondPart"
        } else if (cleaned.length == 10) {
            val areaCode = cleaned.substring(0, 3)
            val firstPart = cleaned.substring(3, 6)
            val secondPart = cleaned.substring(6)
            formatted = "($areaCode) $firstPart-$secondPart"
        }
        return formatted
    }

    /**
     * Input longer than 6 characters is dropped and the previous code is kept, so a seventh typed
     * character has no effect.
     */
    fun setAccessCode(value: String) {
        when {
            value.length <= 6 -> {
                updateState {
                    copy(
                        accessCode = value,
                    )
                }
            }
            else -> {}
        }
    }

    fun setAccessCodeError(value: String) {
        updateState { copy(invalidCodeError = value) }
    }

    fun setAlertDialog(value: AlertDialogModel?) {
        updateState { copy(alertDialogModel = value) }
    }

    /**
     * By default the email is read from state at the moment of the call; success sends
     * OnTwoFactorCodeRequestSuccess.
     */
    fun requestTwoFactorCodeOnEmail(value: String = state.value.email) =
        apiService.twoFacForgotPasswordFlow(value, "forgot_password")
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach { sendEvent(ForgotPasswordEvent.OnTwoFactorCodeRequestSuccess) }
            .catch { error -> sendEvent(ForgotPasswordEvent.ForgotPasswordError(error)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Stores cardExists from the response. While it is null or false, confirmAccountDetails and
     * validateAccountDetails leave the card fields out.
     */
    fun verifyUserCardExists() = apiService.verifyUserCardExistsFlow()
        .onStart { setState { copy(isLoading = true) } }
        .onCompletion { setState { copy(isLoading = false) } }
        .onEach { card ->
            setState {
                copy(cardExists = card.cardExistsResponse)
            }
        }
        .catch { error -> sendEvent(ForgotPasswordEvent.ForgotPasswordError(error)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * The request data is built when the method is called, before the flow starts. The month is
     * the first two characters of the raw expiry input, and the year is characters 3 to 6 of the
     * helper's formatted expiry, e.g. "2027" from "04/2027". When cardExists is true, a raw input
     * shorter than 2 characters or a formatted one shorter than 7 throws an index exception right
     * away.
     */
    fun confirmAccountDetails() = apiService.validateUserIdentityFlow(
        requestData = ConfirmUserIdentityModel(
            cardLastDigits = if (state.value.cardExists == true) state.value.cardLast4Digits else null,
            cardExpiryMonth = if (state.value.cardExists == true) state.value.cardExpiry.substring(0, 2) else null,
            cardExpiryYear = if (state.value.cardExists == true) helpers.formatCardExpiry(
                state.value.cardExpiry,
            ).substring(3, 7) else null,
            postalCode = state.value.postalCode,
            dob = helpers.getFormattedDOB(helpers.formatDateWithSlashes(state.value.dateOfBirth)),
        ),
    )
        .onStart { setState { copy(isLoading = true) } }
        .onCompletion { setState { copy(isLoading = false) } }
        .onEach { response -> sendEvent(ForgotPasswordEvent.OnCardDetailsVerified) }
        .catch { error -> sendEvent(ForgotPasswordEvent.ForgotPasswordError(error)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun updateShowError(toggle: Boolean) {
        updateState {
            copy(showError = toggle)
        }
    }

    /**
     * Writes one raw field into state; any other input kind is ignored, and errors are not
     * recomputed here.
     */
    fun updateConfirmAccountDetailsInput(input: AccountDetailInput, value: String) {
        when (input) {
            AccountDetailInput.CARD_4_DIGITS -> {
                updateState { copy(cardLast4Digits = value) }
            }

            AccountDetailInput.CARD_EXPIRY -> {
                updateState { copy(cardExpiry = value) }
            }

            AccountDetailInput.POSTAL_CODE -> {
                updateState { copy(postalCode = value) }
            }

            AccountDetailInput.DATE_OF_BIRTH -> {
                updateState { copy(dateOfBirth = value) }
            }
            else -> {}
        }
    }

    /**
     * Card errors are recomputed only when a card exists; otherwise they keep whatever value they
     * already hold. The check at the end still needs them to equal NO_ERROR.
     */
    fun validateAccountDetails() {
        if (state.value.cardExists == true) {
            updateState {
                copy(
                    cardLast4DigitsError = confirmAccountDetailsInputValidator.validateFieldData(
                        AccountDetailInput.CARD_4_DIGITS,
                        state.value.cardLast4Digits,
                    ),
                    cardExpiryError = confirmAccountDetailsInputValidator.validateFieldData(
                        AccountDetailInput.CARD_EXPIRY,
                        helpers.formatCardExpiry(state.value.cardExpiry),
                    ),
                )
            }
        }
        updateState {
            copy(
                postalCodeError = confirmAccountDetailsInputValidator.validateFieldData(
                    AccountDetailInput.POSTAL_CODE,
                    state.value.postalCode,
                ),
                dateOfBirthError = confirmAccountDetailsInputValidator.validateFieldData(
                    AccountDetailInput.DATE_OF_BIRTH,
                    helpers.formatDateWithSlashes(state.value.dateOfBirth),
                ),
            )
        }
        // The request is sent only when all four stored errors are NO_ERROR, read back from state
        // after the updates above.
        if (state.value.cardLast4DigitsError == AccountDetailFieldError.NO_ERROR && state.value.cardExpiryError == AccountDetailFieldError.NO_ERROR &&
            state.value.postalCodeError == AccountDetailFieldError.NO_ERROR && state.value.dateOfBirthError == AccountDetailFieldError.NO_ERROR
        ) {
            confirmAccountDetails()
        }
    }

    /**
     * Empties the four inputs one by one but leaves their error values untouched.
     */
    fun clearAccountConfirmationData() {
        updateConfirmAccountDetailsInput(AccountDetailInput.CARD_4_DIGITS, "")
        updateConfirmAccountDetailsInput(AccountDetailInput.CARD_EXPIRY, "")
        updateConfirmAccountDetailsInput(AccountDetailInput.POSTAL_CODE, "")
        updateConfirmAccountDetailsInput(AccountDetailInput.DATE_OF_BIRTH, "")
    }

    /**
     * Stores the email even when it is invalid, so the field keeps what the user typed.
     */
    fun validateEmail(value: String): Boolean {
        val isValid = emailValidator.validateEmail(value)
        updateState {
            copy(
                email = value,
                isEmailValid = isValid,
            )
        }
        return isValid
    }

    /**
     * Cancels the timer kept in state.countDownTimer, which is separate from the countDown field,
     * then switches the UI to the resend countdown.
     */
    fun resetTimer() {
        viewModelScope.launch {
            state.value.countDownTimer?.cancel()
            updateState {
                copy(
                    countDownTimer = null,
                    showResendCodeCountdownTimer = true,
                    showInitialCountdownTimer = false,
                )
            }
        }
    }

    fun restartInitialCount() {
        updateState {
            copy(
                showResendCodeCountdownTimer = false,
                showInitialCountdownTimer = true,
            )
        }
    }

    /**
     * Counts digits only: "(555) 123-4567" passes; "15551234567" fails on length, and "0551234567"
     * fails on its leading 0.
     */
    private fun isPhoneNumberValid(phoneNumber: String): Boolean {
        val cleanNumber = phoneNumber.replace("\\D".toRegex(), "")
        return cleanNumber.length == 10 &&
            !cleanNumber.startsWith("0") &&
            !cleanNumber.startsWith("1") &&
            !cleanNumber.startsWith("+")
    }
    /**
     * Runs on the io dispatcher; GoToLogin is sent only after logout returns, so if logout throws,
     * no event is sent.
     */
    fun logoutUser() = viewModelScope.launch(dispatchers.io) {
        apiService.logout()
        sendEvent(ForgotPasswordEvent.GoToLogin)
    }

    /**
     * Cancels the timer before super.onCleared so it does not keep ticking after the view model is
     * gone.
     */
    override fun onCleared() {
        countDown?.cancel()
        countDown = null
        super.onCleared()
    }

    /**
     * Keeps digits only, the same stripping that formatPhoneToShowInField and isPhoneNumberValid
     * use.
     */
    fun removeFormatPhone(phone: String): String {
        return phone.replace("[^0-9]".toRegex(), "")
    }

    /**
     * Only identical and sequential passcodes are caught; each sends its own event and returns
     * false. Any other exception from validate propagates to the caller.
     */
    fun isPinValid(): Boolean {
        try {
            passcodeValidator.validate(state.value.passcode)
        } catch (exception: PasscodeIdenticalException) {
            sendEvent(ForgotPasswordEvent.IdenticalPasscodeError)
            return false
        } catch (exception: PasscodeSequentialException) {
            sendEvent(ForgotPasswordEvent.SequentialPasscodeError)
            return false
        }
        return true
    }
}
