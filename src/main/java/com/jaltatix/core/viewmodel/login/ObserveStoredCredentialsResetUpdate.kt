/*
 * Reducer that switches viewLoading off and leaves every other state field as it was.
 */
package com.jaltatix.core.viewmodel.login

object ObserveStoredCredentialsResetUpdate: (LoginViewModelState) -> LoginViewModelState {
    override fun invoke(state: LoginViewModelState): LoginViewModelState = state.copy(viewLoading = false)
}
