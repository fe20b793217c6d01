/*
 * Reducer that sets isLoginError on a copy of the login state to isError.
 */
package com.jaltatix.core.viewmodel.login

internal class LoginViewModelUpdateLoginError(private val isError: Boolean) :
    (LoginViewModelState) -> LoginViewModelState {
    override fun invoke(state: LoginViewModelState) = state.copy(isLoginError = isError)
}
