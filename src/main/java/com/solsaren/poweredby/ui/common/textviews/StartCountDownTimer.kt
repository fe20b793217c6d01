/*
 * A CountDownTimer that sends each tick's remaining milliseconds to a CountDownView and then to an
 * optional listener, and calls an optional finish listener at the end.
 */
package com.solsaren.poweredby.ui.common.textviews

import android.os.CountDownTimer

internal class StartCountDownTimer(
    millisInFuture: Long,
    private val countDownInterval: Long?,
    private val onFinishListener: (() -> Unit)?,
    private val view: CountDownView,
    private val onTickListener: ((Long) -> Unit)?,
    tickInterval: Long
) : CountDownTimer(millisInFuture, tickInterval) {

    override fun onFinish() {
        // The view is reset to all zeros only when countDownInterval was given.
        countDownInterval?.let {
            view.setTimes(0, 0, 0, 0)
        }
        onFinishListener?.invoke()
    }

    override fun onTick(millisUntilFinished: Long) {
        view.updateTime(millisUntilFinished)
        onTickListener?.invoke(millisUntilFinished)
    }
}
