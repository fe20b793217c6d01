/*
 * Formats an OffsetDateTime by printing it with a fixed pattern, then having DataHelper.parseDate
 * convert that text into outputFormat, which defaults to month, day, year and 12-hour time.
 */
package com.jaltatix.lyft.ext

import com.jaltatix.core.custom.DataHelper
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

fun OffsetDateTime.formatDate(outputFormat: String = "MMM d, yyyy h:mm a"): String {
    val pattern = "yyyy-MM-dd'T'HH:mm:aZ"
    val formatter = DateTimeFormatter.ofPattern(pattern)
    val originalDateString = formatter.format(this)
    val dataHelper = DataHelper()
    return String.format(
        dataHelper.parseDate(
            originalDateString,
            pattern,
            outputFormat
        )
    )
}
