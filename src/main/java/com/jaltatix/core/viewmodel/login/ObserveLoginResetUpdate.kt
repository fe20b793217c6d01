/*
 * Reducer that switches viewLoading off and does not touch isError.
 */
package com.jaltatix.core.viewmodel.login

object ObserveLoginResetUpdate : (LoginViewModelState) -> LoginViewModelState {
    override fun invoke(state: LoginViewModelState): LoginViewModelState {
        return state.copy(viewLoading = false)
    }

}
