/*
 * Stores the given string as the access code, with no length check and no error reset.
 */
package com.jaltatix.core.viewmodel.forgot

class SetAccessCodeUpdate1(private val value: String) : (ForgotPasswordViewState) -> ForgotPasswordViewState {
    override fun invoke(prevState: ForgotPasswordViewState) = prevState.copy(
        accessCode = value
    )
}
