/*
 * Reducer that switches viewLoading on but, unlike ObserveLoginUpdate, leaves isError as it is.
 */
package com.jaltatix.core.viewmodel.login

object ObserveStoredCredentialsUpdate: (LoginViewModelState) -> LoginViewModelState {
    override fun invoke(state: LoginViewModelState): LoginViewModelState = state.copy(viewLoading = true)
}
