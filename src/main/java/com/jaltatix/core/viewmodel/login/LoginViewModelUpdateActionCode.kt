/*
 * Reducer that records an ActionCode from WelcomeScreenViewModel in the login state's actionCode
 * field and returns the copied state.
 */
package com.jaltatix.core.viewmodel.login

import com.jaltatix.core.viewmodel.welcome.WelcomeScreenViewModel

internal class LoginViewModelUpdateActionCode(private val actionCode: WelcomeScreenViewModel.ActionCode) :
    (LoginViewModelState) -> LoginViewModelState {
    override fun invoke(state: LoginViewModelState) = state.copy(actionCode = actionCode)
}
