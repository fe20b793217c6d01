/*
 * Cancel outcomes: success, failure carrying its exception, or logout, all handled exhaustively.
 */
package com.jaltatix.core.viewmodel.cardlesswithdrawal

sealed class CancelCardlessWithdrawalEvent {
    object CancelWithdrawalSuccess : CancelCardlessWithdrawalEvent()
    data class CancelWithdrawalFailed(val exception: Throwable) : CancelCardlessWithdrawalEvent()
    object Logout : CancelCardlessWithdrawalEvent()
}
