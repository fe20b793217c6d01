/*
 * Reducer that sets isRememberMeEmail in the login state to the constructor flag through copy.
 */
package com.jaltatix.core.viewmodel.login

internal class LoginViewModelSetRememberMe(private val isRememberMeEmail: Boolean) :
    (LoginViewModelState) -> LoginViewModelState {
    override fun invoke(state: LoginViewModelState) = state.copy(isRememberMeEmail = isRememberMeEmail)
}
