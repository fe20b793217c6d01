/*
 * Closure states of a goal account, each paired with its string code.
 */
package com.jaltatix.core.viewmodel.dashboard

enum class GoalsClosureStatus(val status: String) {
    CLOSED_NO_BALANCE("closed_no_balance"),
    CLOSED_BALANCE_TRANSFERED("closed_balance_transfered"),
    CLOSING_GOAL_ACCOUNT("closing_goal_account")
}
