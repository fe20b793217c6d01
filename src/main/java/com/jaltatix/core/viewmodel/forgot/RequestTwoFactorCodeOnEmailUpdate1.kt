/*
 * Marks the view state as loading by copying it with isLoading set to true.
 */
package com.jaltatix.core.viewmodel.forgot

object RequestTwoFactorCodeOnEmailUpdate1 : (ForgotPasswordViewState) -> ForgotPasswordViewState {
    override fun invoke(prevState: ForgotPasswordViewState) = prevState.copy(
        isLoading = true
    )
}
