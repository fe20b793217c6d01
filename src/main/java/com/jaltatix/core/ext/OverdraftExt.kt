package com.jaltatix.core.ext

import com.jaltatix.api.client.model.OverdraftData
import com.jaltatix.core.model.OverdraftAccountInfoUI
import com.jaltatix.core.model.OverdraftDashboardTagUI
import com.jaltatix.core.model.OverdraftDateStatus
import com.jaltatix.core.model.OverdraftTransactionCardUI
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.temporal.ChronoUnit

/**
 * Returns the overdraft status based on the number of days
 * between [currentDate] and the overdraft due date.
 *
 * @param currentDate the date to compare the due date with
 *
 * @return ACTIVE when the due date is 21 or more days away,
 * OVERDUE when the due date has passed,
 * OVERDUE_APPROACHING when the due date is within the next 20 days and
 * INACTIVE when the due date could not be read.
 */
fun OverdraftData.getOverdraftDateStatus(currentDate: OffsetDateTime = OffsetDateTime.now()) : OverdraftDateStatus {
    return try {
        // Only calendar dates are compared; toLocalDate drops time and offset. A null due date
        // throws here and is reported as INACTIVE.
        val differentialInDays = ChronoUnit.DAYS.between(
            currentDate.toLocalDate(),
            this.overdraftDueDate!!.toLocalDate()
        )

        when {
            // This range is checked before the overdue case. A due date of today gives 0, so it is
            // OVERDUE_APPROACHING; 20 days away is still approaching, and 21 days is ACTIVE.
            differentialInDays in 0..20 -> {
                OverdraftDateStatus.OVERDUE_APPROACHING
            }
            // A due date one day in the past gives -1.
            differentialInDays < 0 -> {
                OverdraftDateStatus.OVERDUE
            }
            else -> {
                OverdraftDateStatus.ACTIVE
            }
        }
    } catch (errorParsingDate: Exception) {
        // Any exception from the date step, including a missing due date, leads to INACTIVE.
        OverdraftDateStatus.INACTIVE
    }
}

/**
 * Transforms [OverdraftData] to a [OverdraftTransactionCardUI]
 *
 * @return a [OverdraftTransactionCardUI] instance.
 */
fun OverdraftData?.toOverdraftTransactionCardUI() = OverdraftTransactionCardUI(
    isUserEligible = this?.eligible == true,
    isUserEnrolled = this?.enrolled == true,
    amountLimit = this?.eligibleAmount ?: 0.0,
    amountUsed = this?.overdraftAmount ?: 0.0,
    overdraftDueDate = this?.overdraftDueDate?.let { TimeUtils.toMediumDisplayDate(it, null) } ?: "",
    showRepayOption = this?.isOverdraftActiveOrOverdue() == true,
    dateStatus = this?.getOverdraftDateStatus() ?: OverdraftDateStatus.INACTIVE
)

/**
 * Transforms [OverdraftData] to a [OverdraftDashboardTagUI]
 *
 * @return a [OverdraftDashboardTagUI] instance.
 */
fun OverdraftData.toOverdraftDashboardTagUI() = OverdraftDashboardTagUI(
    overdraftDateStatus = this.getOverdraftDateStatus(),
    overdraftDueDateDisplay = this.overdraftDueDate?.let { TimeUtils.toMediumDisplayDate(it, null) } ?: "",
    showRepayOption = this.isOverdraftActiveOrOverdue(),
)

/**
 * Transforms [OverdraftData] to a [OverdraftAccountInfoUI]
 *
 * @return a [OverdraftAccountInfoUI] instance.
 */
fun OverdraftData?.toOverdraftAccountInfoUI()  = OverdraftAccountInfoUI(
    isUserEligible = this?.eligible == true,
    wasUserEligible = this?.previouslyEligible == true,
    isUserEnrolled = this?.enrolled == true,
    isOverdue = this?.isOverdraftOverdue() == true,
    amountLimit =  this?.eligibleAmount ?: 0.0,
)

/**
 * Checks if overdraft status is active
 *
 * @return true when Overdraft status is "active" (case-insensitive), false if otherwise.
 */
fun OverdraftData.isOverdraftActive() = (this.overdraftStatus ?: "").lowercase() == "active"

/**
 * Checks if overdraft status is overdue
 *
 * @return true when Overdraft status is "in-default" (case-insensitive), false if otherwise.
 */
fun OverdraftData.isOverdraftOverdue() = (this.overdraftStatus ?: "").lowercase() == "in-default"

/**
 * Checks if overdraft status is either overdue or active
 *
 * @return true when Overdraft status is either "in-default" or "active", false if otherwise.
 */
fun OverdraftData.isOverdraftActiveOrOverdue() = isOverdraftActive() || isOverdraftOverdue()
