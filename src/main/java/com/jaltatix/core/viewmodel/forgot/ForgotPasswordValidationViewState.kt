package com.jaltatix.core.viewmodel.forgot

import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * The code screen of the forgot-password flow. timerTick counts the seconds left before a new code
 * may be asked for; requestFocus is the code cell that takes the focus.
 */
data class ForgotPasswordValidationViewState(
    val isLoading: Boolean = false,
    val email: String = "",
    val otp: String? = null,
    val clipboardBuffer: String = "",
    val showKeyboard: Boolean = true,
    val showOtpError: Boolean = false,
    val enableNextButton: Boolean = false,
    val focusedCellIndex: Int = 0,
    val timerTick: Int = ForgotPasswordValidationViewModel.TIMER_START_TIME_SECONDS
) : MviBaseViewState {
    val requestFocus: Int get() = focusedCellIndex
}
