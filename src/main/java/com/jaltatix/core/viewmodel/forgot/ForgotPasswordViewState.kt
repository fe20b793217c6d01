/*
 * Holds one immutable snapshot of a form's state: loading and button flags, email and phone input,
 * codes, card and identity details with per-field errors, resend-timer values and dialog data.
 * Each default sets the starting state, with empty inputs, email and phone counted valid, resend
 * allowed, the timer count at 30, no dialog, and every field error at NO_ERROR.
 */
package com.jaltatix.core.viewmodel.forgot

import android.os.CountDownTimer
import com.jaltatix.core.model.AlertDialogModel
import com.jaltatix.core.utils.AccountDetailFieldError
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * Changes come from copy(), which is shallow, so each copy shares the same CountDownTimer
 * instance. The nullable showError and cardExists use null as a third state meaning not yet set,
 * kept apart from true and false.
 */
data class ForgotPasswordViewState(

    val isLoading: Boolean = false,

    val isButtonEnabled: Boolean = false,

    val email: String = "",

    val phone: String = "",

    val formattedPhone: String = "",

    val accessCode: String = "",

    val passcode: String = "",

    val isEmailValid: Boolean = true,

    val isEmailError: Boolean = false,

    val canResendCodeBeSent: Boolean = true,

    val currentSecondOnTimer: Int = 30,

    val alertDialogModel: AlertDialogModel? = null,

    val pinError: String = "",

    val isAlertError: Boolean = false,

    val invalidCodeError: String = "",

    val isPhoneError: Boolean = false,

    val countDownTimer: CountDownTimer? = null,

    val isVerifyCodeButtonEnabled: Boolean = false,

    val showError: Boolean? = null,

    val cardLast4Digits: String = "",

    val cardExpiry: String = "",

    val postalCode: String = "",

    val dateOfBirth: String = "",

    val cardLast4DigitsError: AccountDetailFieldError = AccountDetailFieldError.NO_ERROR,

    val cardExpiryError: AccountDetailFieldError = AccountDetailFieldError.NO_ERROR,

    val postalCodeError: AccountDetailFieldError = AccountDetailFieldError.NO_ERROR,

    val dateOfBirthError: AccountDetailFieldError = AccountDetailFieldError.NO_ERROR,

    val cardExists: Boolean? = null,

    val emailErrorMessage: String = "",

    val phoneErrorMessage: String = "",

    val isPhoneValid: Boolean = true,

    val isAccessCodeError: Boolean = false,

    val requestAccessCodeLoading: Boolean = false,

    val sendTwoFactorCodeResponseFetched: Boolean = false,

    val showInitialCountdownTimer: Boolean = false,

    val showResendCodeCountdownTimer: Boolean = false,

    val updateDialog: Boolean = false,
) : MviBaseViewState
