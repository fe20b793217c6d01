package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * The code sent to verify a new debit card, where it went and the seconds left before it can be
 * sent again.
 */
data class OCTCardOTPValidationViewModelState(
    val isLoading: Boolean = false,
    val fromLogout: Boolean = false,
    val phone: String? = null,
    val recipientCardTing: String = "",
    val otpVerificationCode: String = "",
    val isOTPInputValid: Boolean = false,
    val timerTick: Int = 0
) : MviBaseViewState
