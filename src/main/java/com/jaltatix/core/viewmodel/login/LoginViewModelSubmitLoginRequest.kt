/*
 * Reducer that stores the given passcode in the state's password field; no request is sent here.
 */
package com.jaltatix.core.viewmodel.login

internal class LoginViewModelSubmitLoginRequest(private val passcode: String) :
    (LoginViewModelState) -> LoginViewModelState {
    override fun invoke(state: LoginViewModelState) = state.copy(password = passcode)
}
