/*
 * Runs the email two-factor code check as a flow on the view model's io dispatcher, launched in
 * viewModelScope so it ends with the view model. The request combines constructor values, the
 * string passed to invoke and the updater's current token. onStart and onCompletion wrap the call
 * with the isRequestingData flag. onEach sends the success events, and catch marks validation as
 * failed and sends the failure events.
 */
package com.jaltatix.core.viewmodel.twofa

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.model.LocalizedMessageException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class VerifyCodeForEmailAction(
    private val viewModel: TwoFactorAuthenticationViewModel,
    private val email: String,
    private val code: String,
    private val rememberDevice: Boolean,
    private val changePassword: Boolean
) : (String) -> Unit {
    /**
     * Each call launches a new, independent collection; nothing here cancels an earlier one.
     */
    override fun invoke(it: String) {
        viewModel.api
            .validate2FaEmailCodeFlow(
                email,
                code,
                true,
                rememberDevice,
                it,
                viewModel.updater.token,
                true,
                changePassword
            )
            .onStart {
                viewModel.setState {
                    copy(
                        isRequestingData = true
                    )
                }
            }
            .onCompletion {
                viewModel.setState {
                    copy(isRequestingData = false)
                }
            }
            .onEach {
                // OTP Verified Successfully
                viewModel.setState {
                    // A null stored password becomes an empty string in
                    // ValidationSuccess.
                    copy(resetPasswordErrorMessage = "")
                }
                viewModel.sendEvent(TwoFactorAuthenticationEvent.OnValidationSuccess)
                viewModel.sendEvent(
                    TwoFactorAuthenticationEvent.ValidationSuccess(
                        viewModel.preferenceService.password ?: ""
                    )
                )
            }
            .catch {
                viewModel.updateState {
                    copy(isValidationFailed = true)
                }
                // A localized error carries a message meant for the user, so it is shown directly.
                if (it is LocalizedMessageException) {
                    viewModel.sendEvent(TwoFactorAuthenticationEvent.ShowError(it.msg))
                } else {
                    viewModel.sendEvent(TwoFactorAuthenticationEvent.Error(it))
                }
                // Both failure events go out for every error, after the message event.
                viewModel.sendEvent(TwoFactorAuthenticationEvent.OnValidationFailure)
                viewModel.sendEvent(TwoFactorAuthenticationEvent.ValidationFailure(it))
            }.flowOn(viewModel.dispatchers.io).launchIn(viewModel.viewModelScope)
    }
}
