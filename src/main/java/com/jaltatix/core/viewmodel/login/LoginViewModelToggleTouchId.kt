/*
 * Reducer writing the isChecked flag into the touchId field of a copied login state.
 */
package com.jaltatix.core.viewmodel.login

internal class LoginViewModelToggleTouchId(private val isChecked: Boolean) :
    (LoginViewModelState) -> LoginViewModelState {
    override fun invoke(state: LoginViewModelState) = state.copy(touchId = isChecked)
}
