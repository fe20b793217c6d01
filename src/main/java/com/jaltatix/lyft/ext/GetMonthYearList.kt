/*
 * Lists every month from the receiver's "MMM yyyy" month through the current month, newest first,
 * in the same US-English format.
 */
package com.jaltatix.lyft.ext

import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

fun String.getMonthYearList(): List<String> {
    val startDate = YearMonth.parse(this, DateTimeFormatter.ofPattern("MMM yyyy", Locale.US))
    val endDate = YearMonth.now()

    val monthYearList: MutableList<YearMonth> = mutableListOf()

    var cursor = startDate
    // A start month after the current month gives an empty list; a start two months back gives
    // three entries, with the current month first.
    while (cursor.isBefore(endDate) || cursor.equals(endDate)) {
        monthYearList.add(cursor)
        cursor = cursor.plusMonths(1)
    }

    return monthYearList.sortedByDescending { it }
        .map { it.format(DateTimeFormatter.ofPattern("MMM yyyy", Locale.US)) }
}
