/*
 * Reducer that returns state.copy with passcodeReset set to the flag given at construction.
 */
package com.jaltatix.core.viewmodel.login

internal class LoginViewModelSetPasscodeReset(private val isPasscodeReset: Boolean) :
    (LoginViewModelState) -> LoginViewModelState {
    override fun invoke(state: LoginViewModelState) = state.copy(passcodeReset = isPasscodeReset)
}
