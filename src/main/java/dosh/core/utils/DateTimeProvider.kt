package dosh.core.utils

import org.joda.time.DateTime

/**
 * The one source of "now" for the SDK's timers, count downs and performance metrics.
 */
object DateTimeProvider {
    val currentDateTime: DateTime
        get() = DateTime.now()
}
