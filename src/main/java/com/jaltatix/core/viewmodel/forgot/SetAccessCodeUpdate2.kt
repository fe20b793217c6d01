/*
 * Clears the error message and enables submit only when the value has exactly 6 characters;
 * accessCode itself is not set here.
 */
package com.jaltatix.core.viewmodel.forgot

class SetAccessCodeUpdate2(private val value: String) : (ForgotPasswordViewState) -> ForgotPasswordViewState {
    override fun invoke(prevState: ForgotPasswordViewState) = prevState.copy(
        errorMessage = "",
        isEnabledSubmit = value.length == 6
    )
}
