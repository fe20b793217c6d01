/*
 * Copies the previous view state with isLoading set back to false; nothing else changes.
 */
package com.jaltatix.core.viewmodel.forgot

object CallToRequestTwoFactorCodeOnPhoneUpdate2 : (ForgotPasswordViewState) -> ForgotPasswordViewState {
    override fun invoke(prevState: ForgotPasswordViewState) = prevState.copy(
        isLoading = false
    )
}
