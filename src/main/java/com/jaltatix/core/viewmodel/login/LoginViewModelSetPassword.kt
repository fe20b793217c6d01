/*
 * Reducer that replaces the password in the login state with the given string via copy.
 */
package com.jaltatix.core.viewmodel.login

internal class LoginViewModelSetPassword(private val password: String) :
    (LoginViewModelState) -> LoginViewModelState {
    override fun invoke(state: LoginViewModelState) = state.copy(password = password)
}
