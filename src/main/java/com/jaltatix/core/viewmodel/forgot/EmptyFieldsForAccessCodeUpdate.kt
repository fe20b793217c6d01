/*
 * Blanks both the entered access code and its error message together in one copy of the view
 * state.
 */
package com.jaltatix.core.viewmodel.forgot

object EmptyFieldsForAccessCodeUpdate : (ForgotPasswordViewState) -> ForgotPasswordViewState {
    override fun invoke(prevState: ForgotPasswordViewState): ForgotPasswordViewState = prevState.copy(
        accessCode = "",
        errorMessage = ""
    )
}
