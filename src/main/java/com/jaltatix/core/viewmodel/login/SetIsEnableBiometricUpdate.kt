/*
 * Reducer that sets isEnableBiometric directly, unlike LoadViewDataUpdate, which keeps it only
 * when fingerprint use is allowed.
 */
package com.jaltatix.core.viewmodel.login

class SetIsEnableBiometricUpdate(private val isEnableBiometric: Boolean): (LoginViewModelState) -> LoginViewModelState {
    override fun invoke(state: LoginViewModelState): LoginViewModelState = state.copy(isEnableBiometric = this.isEnableBiometric)
}
