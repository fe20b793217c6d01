package com.jaltatix.core.model

/**
 * The overdraft card of the transaction list; the defaults give all flags false and zero amounts.
 */
data class OverdraftTransactionCardUI(
    val isUserEligible: Boolean = false,
    val isUserEnrolled: Boolean = false,
    val amountLimit: Double = 0.0,
    val amountUsed: Double = 0.0,
    val overdraftDueDate: String = "",
    val showRepayOption: Boolean = false,
    val dateStatus: OverdraftDateStatus = OverdraftDateStatus.INACTIVE
) {
    fun isOverdraftActiveOrOverdue(): Boolean = showRepayOption
}
