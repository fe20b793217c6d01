/*
 * Reducer that shows or hides the biometric opt-in bottom sheet by copying isToShow into
 * showBiometricOptInBottomSheet.
 */
package com.jaltatix.core.viewmodel.login

internal class LoginViewModelToggleBiometricBottomSheet(private val isToShow: Boolean) :
    (LoginViewModelState) -> LoginViewModelState {
    override fun invoke(state: LoginViewModelState) =
        state.copy(showBiometricOptInBottomSheet = isToShow)
}
