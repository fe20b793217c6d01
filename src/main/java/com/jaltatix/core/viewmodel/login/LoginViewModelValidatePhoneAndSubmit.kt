/*
 * Singleton reducer that marks Continue as clicked by setting isContinueClicked to true.
 */
package com.jaltatix.core.viewmodel.login

internal object LoginViewModelValidatePhoneAndSubmit :
    (LoginViewModelState) -> LoginViewModelState {
    override fun invoke(state: LoginViewModelState) = state.copy(isContinueClicked = true)

}
