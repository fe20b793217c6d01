package com.jaltatix.core.ext

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeParseException

/**
 * US federal holidays as Contentful lists them, as ISO dates such as "2025-07-04".
 */
object CalculateUsFedralHolidays {

    /**
     * The holiday dates as Gson reads them from a Contentful entry.
     */
    data class HolidayList(val holidayList: List<String> = emptyList())

    /**
     * True when [today] is one of the listed dates. Entries that are not ISO dates are skipped.
     */
    fun checkIsHolidayFromContentFulData(holidayList: List<String>, today: LocalDate = LocalDate.now()): Boolean =
        holidayList.any { date ->
            try {
                LocalDate.parse(date.trim()) == today
            } catch (e: DateTimeParseException) {
                false
            }
        }
}
