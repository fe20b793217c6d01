/*
 * Drives the two-factor countdown: a 30-second CountDownTimer ticking each second feeds
 * TimerTicked and then TimerFinished into the view model.
 */
package com.jaltatix.core.viewmodel.twofa

import android.os.CountDownTimer

class TwoFactorCountDownTimer(
    private val viewModel: SendMoneyTwoFactorAuthenticationViewModel,
) : CountDownTimer(30000, 1000) {
    override fun onTick(millisRemaining: Long) {
        // Read before TimerTicked is applied, so a zero tick restarts first.
        if (viewModel.state.value.timerTick == 0) {
            viewModel.startTimer()
        }
        viewModel.updateState(TimerTicked)
    }

    override fun onFinish() {
        viewModel.updateState(TimerFinished)
    }
}
