/*
 * Reducer that writes the given password into state, and the copy keeps the other fields.
 */
package com.jaltatix.core.viewmodel.login

class LoginSuccessStateUpdate(private val password: String): (LoginViewModelState) -> LoginViewModelState {
    override fun invoke(state: LoginViewModelState): LoginViewModelState = state.copy(password = this.password)
}
