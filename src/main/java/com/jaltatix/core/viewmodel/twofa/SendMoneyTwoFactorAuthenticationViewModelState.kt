/*
 * Immutable view state of the send-money two-factor screen; reducers return changed copies through
 * copy() and never mutate it.
 */
package com.jaltatix.core.viewmodel.twofa

import com.jaltatix.core.model.Profile
import com.jaltatix.core.viewmodel.MviBaseViewState

data class SendMoneyTwoFactorAuthenticationViewModelState(
    val otp: String? = null,
    val phone: String = "",
    val errorMessage: String = "",
    val recipientTing: String? = null,
    val enableNextButton: Boolean = false,
    val showLoading: Boolean = false,
    val timerTick : Int = 30,
    val isLoading: Boolean = false,
    val isNextButtonEnabled: Boolean = false,
    val isTimerRunning: Boolean = false,
    val remainingSeconds: Int = 0,
    val profile: Profile? = null
) : MviBaseViewState
