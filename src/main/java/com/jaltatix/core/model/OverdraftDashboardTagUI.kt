package com.jaltatix.core.model

/**
 * The overdraft tag of the dashboard; the defaults show no tag.
 */
data class OverdraftDashboardTagUI(
    val overdraftDateStatus: OverdraftDateStatus = OverdraftDateStatus.INACTIVE,
    val overdraftDueDateDisplay: String = "",
    val showRepayOption: Boolean = false
) {
    val dateStatus: OverdraftDateStatus get() = overdraftDateStatus
    val overdraftDueDate: String get() = overdraftDueDateDisplay

    fun isOverdraftActiveOrOverdue(): Boolean = showRepayOption
}
