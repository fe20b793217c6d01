/*
 * Replaces pinErrorMessage with the given string, leaving all other state fields as they were.
 */
package com.jaltatix.core.viewmodel.forgot

class SetPinErrorMessageUpdate(private val value: String) : (ForgotPasswordViewState) -> ForgotPasswordViewState {
    override fun invoke(prevState: ForgotPasswordViewState): ForgotPasswordViewState {
        return prevState.copy(pinErrorMessage = value)
    }
}
