package com.jaltatix.core.viewmodel.payhistory

import org.threeten.bp.LocalDate

/**
 * The first and last day of one pay history cycle.
 */
data class DateRange(
    val startDate: LocalDate,
    val endDate: LocalDate
)
