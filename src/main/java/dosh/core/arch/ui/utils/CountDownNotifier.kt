/*
 * Wraps Android's CountDownTimer so that, when the countdown ends, a stored DoshAction is handed
 * to a pluggable NotifierType; the listener variant passes it to a callback. Ticks only update
 * remainingTime and are never forwarded as events. dispose cancels the timer and detaches the
 * notifier type, so a later finish reaches no listener. The companion converts a TimeUnit into a
 * tick interval in milliseconds and formats day, hour, minute and second counts as text.
 */
package dosh.core.arch.ui.utils

import android.os.CountDownTimer
import dosh.core.extensions.asTwoDigits
import dosh.core.redux.DoshAction
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

open class CountDownNotifier(val action: DoshAction,
                             private val millisInFuture: Long,
                             val countDownInterval: Long?,
                             private val notifierType: NotifierType?
) : CountDownTimer(millisInFuture, countDownInterval ?: millisInFuture) {
    /**
     * Starts at the full duration and is overwritten on each tick with the milliseconds left.
     */
    var remainingTime = millisInFuture
        protected set

    sealed class NotifierType {
        /**
         * After dispose the listener is null, so events sent later are dropped by the safe call.
         */
        open class ListenerNotifierType(  var listener: ((DoshAction) -> Unit)?) : NotifierType() {
            override fun sendEvent(event: CountDownEvent) {
                listener?.invoke(event.action)
            }

            override fun dispose() {
                listener = null
            }
        }

        abstract fun sendEvent(event: CountDownEvent)
        abstract fun dispose()
    }

    open fun dispose() {
        cancel()
        notifierType?.dispose()
    }

    override fun onFinish() {
        sendEvent(CountDownEvent.FinishEvent(action))
    }

    override fun onTick(millisUntilFinished: Long) {
        this.remainingTime = millisUntilFinished
    }

    @Synchronized
    open fun sendEvent(event: CountDownEvent) {
        // Only FinishEvent reaches the notifier type. A TickEvent passed in here is ignored.
        when (event) {
            is CountDownEvent.FinishEvent -> notifierType?.sendEvent(event)
            is CountDownEvent.TickEvent -> Unit
        }
    }

    sealed class CountDownEvent(open val action: DoshAction) {
        data class TickEvent(override val action: DoshAction,
                             val millisUntilFinished: Long) : CountDownEvent(action)

        data class FinishEvent(override val action: DoshAction) : CountDownEvent(action)
    }

    companion object {

        @JvmStatic
        fun getTicks(tickInterval: TimeUnit?): Long? = when (tickInterval) {
            TimeUnit.MILLISECONDS -> 1L
            TimeUnit.SECONDS -> 1000L
            TimeUnit.MINUTES -> 60000L
            TimeUnit.HOURS -> 3600000L
            else -> null
        }

        /**
         * The largest nonzero unit chooses the pattern, and zeros below it are still shown. For
         * example, day 0, hour 0, minutes 5 and second 3 give "5m : 3s", while hour 1 with minutes
         * 0 and second 0 gives "1h : 0m : 0s".
         */
        fun format(day: Int, hour: Int, minutes: Int, second: Int, ) = when {
            day > 0 -> "${day}d : ${hour}h : $minutes" + "m" + " : ${second}s"
            hour > 0 -> "${hour}h : ${minutes}m : ${second}s"
            minutes > 0 -> "${minutes}m : ${second}s"
            else -> "${second}s"
        }

        fun shortFormat(day: Int, hour: Int, minutes: Int, second: Int, showDay: Boolean = true) =
            when (showDay) {
                true -> {
                    "${day.asTwoDigits()}:${hour.asTwoDigits()}:" +
                            "${minutes.asTwoDigits()}:${second.asTwoDigits()}"
                }
                else -> {
                    "${hour.asTwoDigits()}:${minutes.asTwoDigits()}:${second.asTwoDigits()}"
                }
            }
    }
}
