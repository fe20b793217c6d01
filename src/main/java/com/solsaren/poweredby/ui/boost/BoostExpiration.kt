/*
 * Shows a text view counting down to a boost's expiry, with a leading calendar icon.
 * updateExpiration works out the milliseconds left from DateTimeProvider and renders them at once.
 * In auto-update mode it also starts a CountDownTimer that re-renders on each interval and once
 * more at zero. The last date and mode are kept, so attaching to a window again restarts the
 * countdown that detaching cancelled.
 */
package com.solsaren.poweredby.ui.boost

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.sp
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import dosh.core.theme.PoweredByDoshCommonColors
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.utils.DateTimeProvider
import org.joda.time.DateTime
import org.joda.time.Duration
import s7.h_2
import s7.j_2
import s7.q_2

internal class BoostExpiration : AppCompatTextView {

    private var countDownTimer: CountDownTimer? = null
    private var previousExpirationDateTime: DateTime? = null
    var expirationState = ExpirationState.NOT_SET
        private set
    private var previousBoostExpirationMode = BoostExpirationMode()

    enum class ExpirationState {
        NOT_SET,
        VALID,
        EXPIRED
    }

    /**
     * Checked in this order, so the largest unit whose PeriodText accepts its count wins.
     */
    private val daysPeriod = c8.PeriodText(q_2.J, q_2.J, q_2.E, q_2.D)
    private val hoursPeriod = c8.PeriodText(q_2.K, q_2.K, q_2.G, q_2.F)
    private val minutesPeriod = c8.PeriodText(q_2.L, q_2.L, q_2.I, q_2.H)

    init {
        setCompoundDrawablesWithIntrinsicBounds(j_2.A, 0, 0, 0)
        compoundDrawablePadding = 5.dp
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        includeFontPadding = false
        gravity = Gravity.CENTER_VERTICAL
        setLineSpacing(3.sp, 1f)
        setTypeface(PoweredByDoshFontStyle.Bold)
        setTextColor(ContextCompat.getColor(context, h_2.r))
    }

    /**
     * A new id replaces only the start compound drawable. The other three stay empty.
     */
    var calendarResId: Int = j_2.A
        set(value) {
            field = value
            setCompoundDrawablesWithIntrinsicBounds(value, 0, 0, 0)
        }


    /**
     * Picks the text, the spoken description and the color. The timer also calls it on every tick,
     * and with 0 when it finishes.
     */
    internal fun internalUpdateExpiration(timeToExpiration: Long) {
        val expireTime = Duration(timeToExpiration)

        // Each unit is a truncated total, not a remainder. For example, 5,400,000 ms gives 0 days,
        // 1 hour and 90 minutes.
        val days = expireTime.toStandardDays().days
        val hours = expireTime.toStandardHours().hours
        val minutes = expireTime.toStandardMinutes().minutes

        var period: c8.PeriodText
        var number: Int
        var textColor: Int

        if (daysPeriod.accepts(days)) {
            textColor  = PoweredByDoshCommonColors.GRAY_MEDIUM.nativeColor
            period = daysPeriod
            number = days
        } else if (hoursPeriod.accepts(hours)) {
            textColor  = PoweredByDoshCommonColors.GRAY_MEDIUM.nativeColor
            period = hoursPeriod
            number = hours
        } else if (minutesPeriod.accepts(minutes)) {
            textColor  = PoweredByDoshCommonColors.GRAY_MEDIUM.nativeColor
            period = minutesPeriod
            number = minutes
        } else {
            // No tier accepted its count. Positive time shows the millisecond value converted to
            // Int; zero or negative time shows the other resource text with 0 and the initial text
            // color.
            if (timeToExpiration > 0) {
                textColor  = PoweredByDoshCommonColors.GRAY_MEDIUM.nativeColor
                period = c8.PeriodText(q_2.T)
                number = timeToExpiration.toInt()
            } else {
                textColor  = ContextCompat.getColor(context, h_2.r)
                period = c8.PeriodText(q_2.S)
                number = 0
            }
        }

        text = period.text(number, resources)
        // Accessibility services read this spoken form instead of the displayed text.
        contentDescription = period.spokenText(number, resources)
        setTextColor(textColor)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Before the first non-null update, the saved date is null, so this call only cancels a
        // timer.
        updateExpiration(previousExpirationDateTime, previousBoostExpirationMode)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        countDownTimer?.cancel()
    }

    fun updateExpiration(expirationDateTime: DateTime?, boostExpirationMode: BoostExpirationMode = BoostExpirationMode(autoUpdate = true)) {
        // Cancelling first keeps at most one timer running.
        countDownTimer?.cancel()

        // A null date keeps the saved date, mode and state, but the timer is already stopped.
        if (expirationDateTime == null) {
            return
        }

        previousExpirationDateTime = expirationDateTime
        previousBoostExpirationMode = boostExpirationMode

        val expirationDate = expirationDateTime
        val currentDate = DateTimeProvider.currentDateTime

        val timeToExpiration = expirationDate.millis - currentDate.millis

        if (boostExpirationMode.autoUpdate) {
            // Refreshes the displayed remaining time on every interval.
            object : CountDownTimer(timeToExpiration, boostExpirationMode.updateInterval) {
                override fun onTick(millisUntilFinished: Long) {
                    internalUpdateExpiration(millisUntilFinished)
                }

                override fun onFinish() {
                    internalUpdateExpiration(0L)
                }
            }.apply {
                start()
                countDownTimer = this
            }
        }

        internalUpdateExpiration(timeToExpiration)

        // Set once from the time at the call. Timer ticks change the text but not this state.
        expirationState = if (timeToExpiration > 0) {
            ExpirationState.VALID
        } else {
            ExpirationState.EXPIRED
        }
    }

}
