/*
 * Turns a failed API call on this screen into an action on the view model. It reads the first
 * error code from the body and picks a branch, where each branch pairs two codes that lead to the
 * same outcome.
 */
package com.jaltatix.core.viewmodel.twofa

import com.jaltatix.api.client.infrastructure.ApiException
import com.jaltatix.core.model.AccountLockedLogoutException
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.getAddRecipientLockOutTime
import com.jaltatix.core.model.getErrorBody
import kotlinx.coroutines.CoroutineScope

// Maps the first server error code of the response to a view model event
internal fun CoroutineScope.handleApiException(
    ex: ApiException,
    viewModel: SendMoneyTwoFactorAuthenticationViewModel
) {
    // A missing body, an empty error list or a null code becomes 0, which matches no listed code
    // and goes to the else branch.
    val errorCode =
        getErrorBody(ex)?.errors?.firstOrNull()?.code?.toInt() ?: 0

    when (errorCode) {
        2001, 177004 -> {
            // Logout is called before the lockout event is sent.
            viewModel.logout()
            viewModel.sendEvent(
                SendMoneyTwoFactorAuthenticationEvent.AddRecipientOTPTooManyAttempts(
                    getAddRecipientLockOutTime(ex)
                )
            )
        }

        7001, 177001 -> {
            viewModel.sendEvent(
                SendMoneyTwoFactorAuthenticationEvent.OnFailedVerificationError
            )
        }

        7002, 177002 -> {
            viewModel.sendEvent(
                SendMoneyTwoFactorAuthenticationEvent.OnSessionExpiredError
            )
        }

        7005, 177005 -> {
            viewModel.sendEvent(
                SendMoneyTwoFactorAuthenticationEvent.Error(
                    AccountLockedLogoutException()
                )
            )
        }

        else -> {
            // Any other code shows the body's message, or an empty string when the body or its
            // message is absent.
            viewModel.sendEvent(
                SendMoneyTwoFactorAuthenticationEvent.Error(
                    LocalizedMessageException(
                        getErrorBody(
                            ex
                        )?.message?: ""
                    )
                )
            )
        }
    }
}
