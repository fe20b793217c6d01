/*
 * Copies the state with showKeyboard set to the carried value, true or false, nothing else
 * changed.
 */
package com.jaltatix.core.viewmodel.twofa

data class ShowKeyboard(val value: Boolean) : Reducer<TwoFactorAuthenticationViewModelState> {
    override fun reduce(oldState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return oldState.copy(showKeyboard = value)
    }
}
