/*
 * Copies the view state with isLoading set to false, leaving other fields untouched.
 */
package com.jaltatix.core.viewmodel.forgot

object ConfirmAccountDetailsUpdate2 : (ForgotPasswordViewState) -> ForgotPasswordViewState {
    override fun invoke(prevState: ForgotPasswordViewState) = prevState.copy(
        isLoading = false
    )
}
