/*
 * Reducer that turns on viewLoading and clears isError in the same copy.
 */
package com.jaltatix.core.viewmodel.login

object ObserveLoginUpdate : (LoginViewModelState) -> LoginViewModelState {
    override fun invoke(state: LoginViewModelState): LoginViewModelState {
        return state.copy(viewLoading = true, isError = false)
    }

}
