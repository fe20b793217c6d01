/*
 * A text view pill that shows either an offer's expiration or a cash-back modifier, and refreshes
 * its text once per second while a countdown runs. A bind method picks a Formatter and assigns it
 * to the formatter property. The property's setter cancels any running timer, then either starts a
 * one-second CountDownTimer toward the formatter's end time or renders once with zero. Each tick
 * turns the remaining milliseconds into a day-time Period and asks the current formatter for text
 * and alpha. The timer is cancelled on detach and rebuilt from the current time on attach, so the
 * remaining time is recomputed rather than resumed.
 */
package com.solsaren.poweredby.ui.common.textviews

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import dosh.core.model.AmplifiedState
import dosh.core.model.CashBackAmplifiedDetails
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.utils.DateTimeProvider
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.Period
import org.joda.time.PeriodType
import s7.o_2
import s7.q_2

internal class FormattedDateTimePillView : AppCompatTextView {

    /**
     * Holds the last timer started; stopTimer cancels it but keeps the reference.
     */
    private var countDownTimer: CountDownTimer? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * requiresTimer gives the milliseconds to count down, or null to render only once with a zero
     * period; alpha and formatText are read again on every render.
     */
    internal interface Formatter {
        fun requiresTimer(): Long?
        fun alpha(): Float
        fun formatText(context: Context, period: Period): CharSequence
    }

    internal enum class ModifierFormat {
        SHORT
    }

    internal enum class ExpirationFormat {
        FEED,
        BRAND_DETAILS
    }

    /**
     * Assigning a non-null formatter renders at once through applyFormatter; assigning null only
     * clears the field.
     */
    private var formatter: Formatter? = null
        set(value) {
            field = value
            value?.let { applyFormatter(value) }
        }

    private fun applyFormatter(formatter: Formatter) {
        // Cancelling first means only one timer updates the text when a formatter replaces
        // another.
        stopTimer()
        // When no timer is needed, the text is drawn once for a zero period, which is how a time
        // range modifier's fixed description gets shown.
        formatter.requiresTimer()?.let { millis ->
            // ticks once per second
            countDownTimer = object : CountDownTimer(millis, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // Negative remaining time is clamped to 0 so the Period built from it is never
                    // negative.
                    applyFormatter(if (millisUntilFinished < 0) 0 else millisUntilFinished)
                }

                override fun onFinish() {
                    // Renders the zero state when the countdown ends.
                    applyFormatter(0)
                }
            }.also { it.start() }
        } ?: applyFormatter(0)
    }

    fun bindExpiration(
        offerExpiration: DateTime?,
        expirationFormat: ExpirationFormat
    ) {
        // With no expiration the pill is hidden and the formatter is left unchanged.
        if (offerExpiration != null) {
            visible()
            formatter = when (expirationFormat) {
                ExpirationFormat.FEED -> FeedExpirationFormatter(offerExpiration)
                ExpirationFormat.BRAND_DETAILS -> BrandDetailsExpirationFormatter(offerExpiration)
            }
        } else {
            gone()
        }
    }

    fun bindExpirationAndModifier(
        offerExpiration: DateTime?,
        expirationFormat: ExpirationFormat,
        cashBackRepresentableDetails: CashBackRepresentableDetails?,
        modifierFormat: ModifierFormat
    ) {
        val modifier: CashBackAmplifiedDetails? = cashBackRepresentableDetails?.cashBackFixedDetails?.modifier
        // An unfinished modifier takes priority over the expiration; a finished or missing
        // modifier falls back to the expiration.
        if (modifier != null && !modifier.isFinished) {
            bindModifier(modifier, modifierFormat, expirationFormat)
        } else {
            bindExpiration(offerExpiration, expirationFormat)
        }
    }

    fun bindModifier(cashBackAmplifiedDetails: CashBackAmplifiedDetails?, modifierFormat: ModifierFormat, expirationFormat: ExpirationFormat) {
        if (cashBackAmplifiedDetails != null) {
            visible()
            formatter = when (modifierFormat) {
                ModifierFormat.SHORT -> ShortModifierFormatter(cashBackAmplifiedDetails, expirationFormat)
            }
        } else {
            gone()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-applying the formatter recomputes the remaining time from now, so the countdown stays
        // accurate after time spent detached.
        stopTimer()
        formatter?.let { applyFormatter(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopTimer()
    }

    fun stopTimer() {
        countDownTimer?.cancel()
    }

    private fun applyFormatter(millisUntilFinished: Long) {
        formatter?.let { formatter ->
            text = formatter.formatText(context, Period(millisUntilFinished, PeriodType.dayTime()))
            alpha = formatter.alpha()
        }
    }

    /**
     * Only countdown modifiers get timed text; a time range modifier shows its description, and
     * any other modifier shows empty text.
     */
    class ShortModifierFormatter(cashBackAmplifiedDetails: CashBackAmplifiedDetails, private val expirationFormat: ExpirationFormat) : ModifierFormatter(cashBackAmplifiedDetails) {
        override fun formatText(context: Context, period: Period): CharSequence {
            return when (cashBackAmplifiedDetails) {
                is CashBackAmplifiedDetails.CashBackAmplifiedCountDown -> {
                    when (expirationFormat) {
                        ExpirationFormat.FEED -> {
                            // some logic to format, to not confuse user
                            // days, hours, minutes, seconds
                            // 4d : 13h : 24m : 32s
                            // if days are missing, then
                            // 13h : 24m : 32s
                            // if hours are missing too, then
                            // 24m : 32s
                            // if minutes are also missing..
                            // 32s
                            when {
                                period.days > 0 -> {
                                    "${period.days}d : ${period.hours}h : ${period.minutes}m : ${period.seconds}s"
                                }
                                period.hours > 0 -> {
                                    "${period.hours}h : ${period.minutes}m : ${period.seconds}s"
                                }
                                period.minutes > 0 -> {
                                    "${period.minutes}m : ${period.seconds}s"
                                }
                                else -> {
                                    "${if (period.seconds > 0) period.seconds else 0}s"
                                }
                            }
                        }
                        ExpirationFormat.BRAND_DETAILS -> {
                            // Resolves to the companion's formatPeriod, because this class extends
                            // ModifierFormatter rather than ExpirationUpdater.
                            formatPeriod(context, period, expirationFormat)
                        }
                    }
                }
                is CashBackAmplifiedDetails.CashBackAmplifiedTimeRange -> cashBackAmplifiedDetails.getDescription(context, true)
                else -> {
                    ""
                }
            }
        }
    }

    abstract class ModifierFormatter(protected val cashBackAmplifiedDetails: CashBackAmplifiedDetails) : Formatter {
        override fun alpha(): Float {
            // state is read right after determinateState() runs. UPCOMING modifiers are drawn
            // dimmed at 0.3 alpha, and all others are fully opaque.
            cashBackAmplifiedDetails.determinateState()
            return when (cashBackAmplifiedDetails.state) {
                AmplifiedState.UPCOMING -> ALPHA
                else -> NON_ALPHA
            }
        }

        override fun requiresTimer(): Long? {
            // Only a countdown with an end time gets a timer. The span from now to the end is
            // clamped to 0, so a countdown that has already ended starts at zero and finishes at
            // once.
            return (cashBackAmplifiedDetails as? CashBackAmplifiedDetails.CashBackAmplifiedCountDown)?.end?.let {
                Duration(
                    DateTimeProvider.currentDateTime,
                    it
                ).millis.coerceAtLeast(0)
            }
        }
    }

    /**
     * Expiration formatters are always fully opaque and always request a timer, clamped to 0 once
     * the expiration has passed.
     */
    abstract class ExpirationUpdater(private val expiration: DateTime) : Formatter {
        override fun alpha(): Float {
            return NON_ALPHA
        }

        override fun requiresTimer(): Long? {
            return Duration(DateTimeProvider.currentDateTime, expiration).millis.coerceAtLeast(0)
        }

        override fun formatText(
            context: Context,
            period: Period
        ): CharSequence {
            return format(context, period)
        }

        /**
         * Subclasses of ExpirationUpdater call this member; it applies the same rules as the
         * companion formatPeriod.
         */
        protected fun formatPeriod(
            context: Context,
            period: Period,
            expirationFormat: ExpirationFormat
        ): String {
            val now = DateTimeProvider.currentDateTime
            // A dayTime period has no months field, so months are counted as whole calendar months
            // between now and now plus the period. For example, 40 days from the first of a 31-day
            // month ends 9 days into the next month, giving 1.
            val months = Period(now, now.plus(period), PeriodType.months()).months
            // toStandardDays and toStandardHours return totals: for 2 days 3 hours, days is 2 and
            // hours is 51, while period.hours alone is 3.
            val days = period.toStandardDays().days
            val hours = period.toStandardHours().hours

            return when {
                months > 0 -> {
                    val quantityId = if (expirationFormat == ExpirationFormat.FEED) {
                        o_2.b
                    } else {
                        o_2.a
                    }
                    context.resources.getQuantityString(quantityId, months, months)
                }
                days > 0 -> {
                    // For brand details, a span of a day or more shows the total hours, so 1d 2h
                    // 3m 4s becomes "26h : 3m : 4s".
                    if (expirationFormat == ExpirationFormat.FEED) {
                        context.resources.getQuantityString(o_2.c, days, days)
                    } else {
                        "${hours}h : ${period.minutes}m : ${period.seconds}s"
                    }
                }
                hours >= 1 -> {
                    if (expirationFormat == ExpirationFormat.FEED) {
                        context.resources.getQuantityString(o_2.d, hours, hours)
                    } else {
                        // Below a day, period.hours equals the total hours, so this output has the
                        // same shape as the days branch.
                        getFormattedTime(period)
                    }
                }
                else -> {
                    // Under one hour the feed shows a fixed string instead of a count.
                    if (expirationFormat == ExpirationFormat.FEED) {
                        context.getString(q_2.T)
                    } else {
                        getFormattedTime(period)
                    }
                }
            }
        }

        private fun getFormattedTime(period: Period): String {
            return "${period.hours}h : ${period.minutes}m : ${period.seconds}s"
        }

        protected abstract fun format(context: Context, period: Period): String
    }

    class BrandDetailsExpirationFormatter(expiration: DateTime) : ExpirationUpdater(expiration) {
        override fun format(context: Context, period: Period): String {
            return formatPeriod(context, period, ExpirationFormat.BRAND_DETAILS)
        }
    }

    class FeedExpirationFormatter(expiration: DateTime) : ExpirationUpdater(expiration) {
        override fun format(context: Context, period: Period): String {
            return formatPeriod(context, period, ExpirationFormat.FEED)
        }
    }

    companion object {
        /**
         * Alpha for upcoming modifiers; NON_ALPHA is full opacity for everything else.
         */
        const val ALPHA = 0.3f
        const val NON_ALPHA = 1f

        /**
         * ShortModifierFormatter uses this for brand details countdowns. It checks months first,
         * then days, then hours, then the under-an-hour case.
         */
        fun formatPeriod(
            context: Context,
            period: Period,
            expirationFormat: ExpirationFormat
        ): String {
            val now = DateTimeProvider.currentDateTime
            val months = Period(now, now.plus(period), PeriodType.months()).months
            val days = period.toStandardDays().days
            val hours = period.toStandardHours().hours

            return when {
                months > 0 -> {
                    val quantityId = if (expirationFormat == ExpirationFormat.FEED) {
                        o_2.b
                    } else {
                        o_2.a
                    }
                    context.resources.getQuantityString(quantityId, months, months)
                }
                days > 0 -> {
                    if (expirationFormat == ExpirationFormat.FEED) {
                        context.resources.getQuantityString(o_2.c, days, days)
                    } else {
                        "${hours}h : ${period.minutes}m : ${period.seconds}s"
                    }
                }
                hours >= 1 -> {
                    if (expirationFormat == ExpirationFormat.FEED) {
                        context.resources.getQuantityString(o_2.d, hours, hours)
                    } else {
                        getFormattedTime(period)
                    }
                }
                else -> {
                    if (expirationFormat == ExpirationFormat.FEED) {
                        context.getString(q_2.T)
                    } else {
                        getFormattedTime(period)
                    }
                }
            }
        }

        private fun getFormattedTime(period: Period): String {
            return "${period.hours}h : ${period.minutes}m : ${period.seconds}s"
        }
    }
}
