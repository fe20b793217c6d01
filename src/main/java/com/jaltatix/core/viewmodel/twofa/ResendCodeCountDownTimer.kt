/*
 * Runs the resend countdown with an Android timer lasting 30 seconds and ticking every second.
 * Each tick first calls startTimer when timerTick reads zero and then lowers timerTick by one.
 * When the timer finishes, timerTick is reset to zero.
 */
package com.jaltatix.core.viewmodel.twofa

import android.os.CountDownTimer

class ResendCodeCountDownTimer(
    private val viewModel: TwoFactorAuthenticationViewModel
) : CountDownTimer(30_000, 1_000) {

    override fun onFinish() {
        viewModel.updateState(ResendTimerFinishedUpdate)
    }

    override fun onTick(millisUntilFinished: Long) {
        if (viewModel.state.value.timerTick == 0) {
            viewModel.startTimer()
        }
        viewModel.updateState(ResendTimerTickUpdate)
    }
}
