/*
 * Copies the view state with isLoading set to true, leaving other fields untouched.
 */
package com.jaltatix.core.viewmodel.forgot

object ConfirmAccountDetailsUpdate1 : (ForgotPasswordViewState) -> ForgotPasswordViewState {
    override fun invoke(prevState: ForgotPasswordViewState) = prevState.copy(
        isLoading = true
    )
}
