/*
 * Reducer that keeps the whole state but blanks the stored password field.
 */
package com.jaltatix.core.viewmodel.login

object AuthenticateStoredCredentialsStateUpdate: (LoginViewModelState) -> LoginViewModelState {
    override fun invoke(state: LoginViewModelState): LoginViewModelState = state.copy(password = "")
}
