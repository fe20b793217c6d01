/*
 * Reducer that stores the given LoginData in state, and PerformLoginAction applies it before
 * sending LoginSuccess.
 */
package com.jaltatix.core.viewmodel.login

class PerformLoginStateUpdate(private val loginData: LoginData): (LoginViewModelState) -> LoginViewModelState {
    override fun invoke(state: LoginViewModelState): LoginViewModelState {
        return state.copy(loginData = this.loginData)
    }
}
