/*
 * Stores the given string as the passcode in a copy of the view state.
 */
package com.jaltatix.core.viewmodel.forgot

class SetPasscodeUpdate(private val value: String) : (ForgotPasswordViewState) -> ForgotPasswordViewState {
    override fun invoke(prevState: ForgotPasswordViewState) = prevState.copy(
        passcode = value
    )
}
