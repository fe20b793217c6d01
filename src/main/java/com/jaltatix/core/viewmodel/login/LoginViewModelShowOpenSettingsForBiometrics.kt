/*
 * Reducer that sets showOpenSettingsForBiometrics on a copy of the login state to the flag given
 * at construction.
 */
package com.jaltatix.core.viewmodel.login

internal class LoginViewModelShowOpenSettingsForBiometrics(private val showOpenSettingsForBiometrics: Boolean) :
    (LoginViewModelState) -> LoginViewModelState {
    override fun invoke(state: LoginViewModelState) =
        state.copy(showOpenSettingsForBiometrics = showOpenSettingsForBiometrics)
}
