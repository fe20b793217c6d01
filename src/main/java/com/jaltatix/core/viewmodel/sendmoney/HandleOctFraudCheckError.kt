package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.core.model.LoginRequiredException

/**
 * Handles errors that occur during the OCT fraud check process.
 *
 * This function centralizes error handling for fraud checks by:
 * 1. Checking if the exception is a [LoginRequiredException] (or its cause).
 * 2. Logging the user out if authentication is required.
 * 3. Otherwise, directing the UI to the OCT card edit screen.
 *
 * @param e The [Throwable] exception that occurred during the fraud check.
 * @param cardTing The card identifier associated with the OCT card for which the error occurred.
 */
internal suspend fun SendMoneyLyftInstantTransferViewModel.handleOctFraudCheckError(
    e: Throwable,
    cardTing: String,
) {
    when {
        e is LoginRequiredException -> {
            logout()
        }

        // Only one level of cause is checked; a LoginRequiredException nested deeper goes to the
        // edit screen.
        e.cause is LoginRequiredException -> {
            logout()
        }

        else -> {
            // Any other failure sends the user to edit the card identified by cardTing.
            sendEvent(
                SendMoneyLyftInstantTransferEvent.GoToEditOCTCardScreen(cardTing),
            )
        }
    }
}
