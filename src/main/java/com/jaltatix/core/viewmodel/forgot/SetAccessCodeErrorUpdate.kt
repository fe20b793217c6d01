/*
 * Stores an access-code error message and blanks the entered code only when that message is
 * non-empty; for example, "bad" clears the code, while "" keeps it.
 */
package com.jaltatix.core.viewmodel.forgot

class SetAccessCodeErrorUpdate(private val value: String) :
    (ForgotPasswordViewState) -> ForgotPasswordViewState {
    override fun invoke(prevState: ForgotPasswordViewState): ForgotPasswordViewState =
        prevState.copy(
            errorMessage = value,
            accessCode = if(value.isNotEmpty()) "" else prevState.accessCode
        )
}
