/*
 * Reducer that copies the given availability flag into isAvailableBiometric and leaves every other
 * state field unchanged.
 */
package com.jaltatix.core.viewmodel.login

class IsAvailableBiometricUpdate(val isAvailable: Boolean) : (LoginViewModelState) -> LoginViewModelState {
    override fun invoke(state: LoginViewModelState): LoginViewModelState = state.copy(isAvailableBiometric = this.isAvailable)
}
