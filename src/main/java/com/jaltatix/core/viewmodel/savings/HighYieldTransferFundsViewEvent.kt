/*
 * Lists the one-off outcomes of a funds transfer: validation errors, success, failure and logout.
 * Being sealed, a when over it can be checked for exhaustiveness without an else branch.
 */
package com.jaltatix.core.viewmodel.savings

sealed class HighYieldTransferFundsViewEvent {
    data class BalanceError(val throwable: Throwable) : HighYieldTransferFundsViewEvent()

    object MinimumAmountRequired : HighYieldTransferFundsViewEvent()

    object InsufficientMainBalanceError : HighYieldTransferFundsViewEvent()

    object InsufficientSavingsBalanceError : HighYieldTransferFundsViewEvent()

    object OverdraftAmountDueError : HighYieldTransferFundsViewEvent()

    /**
     * acceptableAmount carries the amount reported with the error, so the screen can show it.
     */
    data class ExceedsAccountMaximumAmountError(val acceptableAmount: Double) :
        HighYieldTransferFundsViewEvent()

    /**
     * type is a nullable Boolean defaulting to false, so callers that omit it get false, not null.
     */
    data class TransferSuccessful(val type: Boolean? = false) : HighYieldTransferFundsViewEvent()

    data class TransferFundsError(val throwable: Throwable) : HighYieldTransferFundsViewEvent()

    object Logout : HighYieldTransferFundsViewEvent()
}
