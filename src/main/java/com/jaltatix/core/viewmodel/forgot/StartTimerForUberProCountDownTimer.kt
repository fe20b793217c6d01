/*
 * Runs a 30-second countdown with one tick per second against the view model. Each tick after the
 * first lowers currentSecondOnTimer by one, and finishing sets it to 0.
 */
package com.jaltatix.core.viewmodel.forgot

import android.os.CountDownTimer

class StartTimerForUberProCountDownTimer(private val viewModel: ForgotPasswordViewModel) : CountDownTimer(30000L, 1000L) {
    override fun onFinish() {
        viewModel.updateState(StartTimerForUberProOnFinishUpdate)
    }

    override fun onTick(millisUntilFinished: Long) {
        // This check runs before the skip, so even the start tick calls restartInitialCount when
        // the count was left at 0.
        if (viewModel.state.value.currentSecondOnTimer == 0) {
            viewModel.restartInitialCount()
        }
        // The first tick fires right at start; don't count it down
        if (millisUntilFinished > 29500L) {
            return
        }
        viewModel.updateState(StartTimerForUberProOnTickUpdate)
    }
}
