package com.solsaren.poweredby.ui.common.textviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.concurrent.TimeUnit

/** The time left until something ends, counted down as days, hours, minutes and seconds. */
class CountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    private var timer: StartCountDownTimer? = null
    private var showSeconds = true

    /**
     * Counts [millisInFuture] down, redrawn every [tickInterval] milliseconds; [showSeconds] adds
     * the seconds to the text; [hideOnFinish] hides the view when the time is up.
     */
    fun start(millisInFuture: Long, tickInterval: Long, showSeconds: Boolean, onFinish: (() -> Unit)? = null, hideOnFinish: Boolean = false) {
        cancel()
        this.showSeconds = showSeconds
        updateTime(millisInFuture)
        val finish: (() -> Unit)? = if (hideOnFinish) { { visibility = GONE; onFinish?.invoke() } } else onFinish
        timer = StartCountDownTimer(millisInFuture, tickInterval, finish, this, null, tickInterval).also { it.start() }
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }

    fun updateTime(millisUntilFinished: Long) {
        val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
        setTimes(days, hours, minutes, seconds)
    }

    /** Shows the time left, leaving out the leading parts that are zero. */
    fun setTimes(days: Long, hours: Long, minutes: Long, seconds: Long) {
        val parts = listOf(days to "d", hours to "h", minutes to "m") + if (showSeconds) listOf(seconds to "s") else emptyList()
        val shown = parts.dropWhile { it.first == 0L }.ifEmpty { listOf(parts.last()) }
        text = shown.joinToString(" : ") { "${it.first}${it.second}" }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancel()
    }
}
