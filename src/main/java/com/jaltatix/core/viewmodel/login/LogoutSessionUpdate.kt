/*
 * Reducer that marks the session as logged out by setting isLogoutSession to true.
 */
package com.jaltatix.core.viewmodel.login

object LogoutSessionUpdate : (LoginViewModelState) -> LoginViewModelState {
    override fun invoke(state: LoginViewModelState): LoginViewModelState {
        return state.copy(isLogoutSession = true)
    }

}
