package dosh.core.extensions

import dosh.core.utils.DateTimeProvider
import org.joda.time.DateTime
import org.joda.time.base.AbstractInterval
import java.util.Locale

/** Two digits with a leading zero: 7 gives "07". */
fun Int.asTwoDigits(): String = String.format(Locale.US, "%02d", this)

/** The hour of the day, with minutes only when they are not zero: "3pm", "3:30pm". */
fun DateTime.hoursOfDayMinimal(): String =
    toString(if (minuteOfHour == 0) "ha" else "h:mma", Locale.US).lowercase(Locale.US)

/** Milliseconds from now until the interval ends, 0 once it has ended. */
fun AbstractInterval.timeToEnd(): Long = (endMillis - DateTimeProvider.currentDateTime.millis).coerceAtLeast(0)

/** Milliseconds from now until the interval starts, 0 once it has started. */
fun AbstractInterval.timeToStart(): Long = (startMillis - DateTimeProvider.currentDateTime.millis).coerceAtLeast(0)
