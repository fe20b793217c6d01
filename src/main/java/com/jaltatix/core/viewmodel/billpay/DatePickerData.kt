package com.jaltatix.core.viewmodel.billpay

import org.threeten.bp.LocalDate

/**
 * The date a picker opens on and the range it allows.
 */
data class DatePickerData(
    val current: LocalDate?,
    val min: LocalDate?,
    val max: LocalDate?
)
