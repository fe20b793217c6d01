/*
 * Holds the whole two-factor authentication screen state as one immutable value implementing
 * MviBaseViewState; as a data class, each change is a copy with some fields replaced, and equality
 * compares every field.
 */
package com.jaltatix.core.viewmodel.twofa

import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * Defaults give the first screen: no OTP yet, empty input and clipboard buffer, keyboard shown,
 * next button disabled, and timerTick at 30; nullable fields such as email, phone and otpCodeError
 * stay null until a copy sets them.
 */
data class TwoFactorAuthenticationViewModelState(
    val otp : String? = null,
    val smsOtp : String? = null,

    val clipboardBuffer : String = "",
    val inputOtp: String = "",

    val showFullScreenLoading : Boolean = false,
    val enableNextButton : Boolean = false,
    val requestFocus : Int = 0,
    val showKeyboard : Boolean = true,
    val showToast: Boolean = false,
    val timerTick : Int = 30,

    val email : String? = null,
    val phone : String? = null,
    val countryCode : String? = null,
    val isFromPhoneUpdate : Boolean = false,
    val isOtpNotValid: Boolean = false,
    val isProfileUpdateErrorFor24HoursChange : Boolean = false,
    val password : String = "",

    val isLoading: Boolean = false,
    val sendingVerificationCodeOnPhoneOnboarding: Boolean = false,
    val sendingVerificationCodeOnCurrentEmailWindowVisibility: Boolean = false,
    val verificationCodeCurrentPhone: Boolean = false,
    val userPhone: String? = null,
    val code: String = "",
    val buttonEnable: Boolean = false,
    val isOtpValid: Boolean = false,
    val showOtpNotValidError: Boolean = false,
    val resetOtp: Boolean = false,
    val resetError: Boolean = false,
    val otpCodeError: Throwable? = null,
    val customLocalizedException: Boolean = false
) : MviBaseViewState
