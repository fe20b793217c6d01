/*
 * Supplies default values for the eligibility request: the current month as a year-month string
 * and a fixed list of three requirements, both built fresh on every call.
 */
@file:JvmName("SetBackupBalanceEligibilityRequestKt")

package com.jaltatix.api.client.model.upc

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

fun getCurrentYearMonthString(): String {
    // LocalDate.now() reads the system clock in the device's default time zone, so the month can
    // differ between zones near a month boundary.
    val today = LocalDate.now()
    val pattern = "yyyy-MM"
    val formatter = DateTimeFormatter.ofPattern(pattern)
    return  formatter.format(today)
}

fun getEligibilityRequirements(): List<EligibilityRequirement> {
    val requirement1 = EligibilityRequirement("1000", true)
    val requirement2 = EligibilityRequirement("1003", true)
    val requirement3 = EligibilityRequirement("1005", true)
    return listOf(requirement1, requirement2, requirement3)
}
