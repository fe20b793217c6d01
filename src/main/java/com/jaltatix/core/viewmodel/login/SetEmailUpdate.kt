/*
 * Reducer that overwrites the email field with the given value and keeps all other fields.
 */
package com.jaltatix.core.viewmodel.login

class SetEmailUpdate(private val email: String): (LoginViewModelState) -> LoginViewModelState {
    override fun invoke(state: LoginViewModelState): LoginViewModelState = state.copy(email = this.email)
}
