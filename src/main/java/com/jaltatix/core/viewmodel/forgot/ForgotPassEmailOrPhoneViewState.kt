/*
 * Holds the email entry with its validity and error flags, both codes, the two continue buttons
 * and a timer tick. Every field starts empty, false or zero.
 */
package com.jaltatix.core.viewmodel.forgot

import com.jaltatix.core.viewmodel.MviBaseViewState

data class ForgotPassEmailOrPhoneViewState(
    val isLoading: Boolean = false,
    val email: String = "",
    val isValidEmail: Boolean = false,
    val errorEmptyEmail: Boolean = false,
    val errorInvalidEmail: Boolean = false,
    val emailOTP: String = "",
    val phoneOTP: String = "",
    val isOtpNotValid: Boolean = false,
    val isEmailContinueEnabled: Boolean = false,
    val isPhoneContinueEnabled: Boolean = false,
    val timerTick: Int = 0
) : MviBaseViewState
