/*
 * Formats dates as US month/day/year text. Timestamp strings are parsed as UTC and printed with a
 * two-digit year in the default zone. Joda values are printed with a four-digit year.
 */
package dosh.core.utils

import android.content.Context

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.base.AbstractDateTime

object StringUtils {
    private const val TAG = "StringUtils"
    private const val US_DATE_PATTERN = "MM/dd/yyyy"
    private const val US_DATE_PATTERN_SHORT = "MM/dd/yy"

    fun formatDate(input: String?, context: Context): String {
        // Null or empty input returns an empty string without any parsing.
        if (input.isNullOrEmpty()) {
            return ""
        }

        // 'Z' is matched literally, so the parser's zone is set to UTC explicitly.
        val df = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            context.resources.configuration.locales.get(0)
        )
        df.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            val date: Date? = df.parse(input)
            // One formatter is reused: after parsing in UTC, its pattern and zone are switched, so
            // a late-evening UTC timestamp can print as the previous day in a zone west of UTC.
            df.applyPattern(US_DATE_PATTERN_SHORT)
            df.timeZone = TimeZone.getDefault()
            if (date != null) df.format(date) else null
        } catch (e: ParseException) {
            // Malformed non-empty input throws here and does not fall back to an empty string.
            throw IllegalStateException(e.message.orEmpty())
        } ?: ""
    }

    fun formatDate(dateTime: DateTime): String = dateTime.toString(US_DATE_PATTERN, Locale.getDefault())

    fun formatDate(dateTime: AbstractDateTime): String = dateTime.toString(US_DATE_PATTERN, Locale.getDefault())

    fun formatDate(dateTime: org.joda.time.LocalDateTime): String = dateTime.toString(US_DATE_PATTERN, Locale.getDefault())
}
