package com.jaltatix.core.viewmodel.autosavings

/**
 * Why a goal target amount is refused, or NO_ERROR.
 */
enum class GoalTargetAmountError {
    NO_ERROR,
    AMOUNT_NON_ZERO,
    AMOUNT_BELOW_GOAL_BALANCE,
    AMOUNT_OVER_MAX_ALLOWED_BALANCE
}
