/*
 * Returns a copy of the two-factor state with cellInFocus set to the index fixed when this updater
 * was built.
 */
package com.jaltatix.core.viewmodel.twofa

internal class CellFocusUpdate(private val cellIndex: Int) : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(state: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return state.copy(cellInFocus = cellIndex)
    }
}
