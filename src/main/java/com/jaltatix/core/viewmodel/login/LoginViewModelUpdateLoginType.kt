/*
 * Reducer that replaces loginType in the login state with the LoginType passed at construction.
 */
package com.jaltatix.core.viewmodel.login

internal class LoginViewModelUpdateLoginType(private val loginType: LoginType) :
    (LoginViewModelState) -> LoginViewModelState {
    override fun invoke(state: LoginViewModelState) = state.copy(loginType = loginType)
}
