/*
 * Holds overdraft eligibility, enrollment, overdue state and limit. By default every flag is false
 * and the limit is zero.
 */
package com.jaltatix.core.model

data class OverdraftAccountInfoUI(
    val isUserEligible: Boolean = false,
    val wasUserEligible: Boolean = false,
    val isUserEnrolled: Boolean = false,
    val isOverdue: Boolean = false,
    val amountLimit: Double = 0.0
)
