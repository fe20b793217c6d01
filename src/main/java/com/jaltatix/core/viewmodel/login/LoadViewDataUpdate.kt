/*
 * Reducer that stores the fingerprint flag and keeps isEnableBiometric true only if it was already
 * true and the flag is true; a null prior value counts as false.
 */
package com.jaltatix.core.viewmodel.login

class LoadViewDataUpdate(val canUseFingerprint: Boolean) : (LoginViewModelState) -> LoginViewModelState {
    override fun invoke(state: LoginViewModelState): LoginViewModelState {
        return state.copy(
            isEnableFingerPrint = this.canUseFingerprint,
            isEnableBiometric = state.isEnableBiometric == true && this.canUseFingerprint
        )
    }
}
