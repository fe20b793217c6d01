package com.jaltatix.core.model

/**
 * How close the overdraft due date is; INACTIVE when it could not be read.
 */
enum class OverdraftDateStatus {
    ACTIVE,
    OVERDUE_APPROACHING,
    OVERDUE,
    INACTIVE
}
