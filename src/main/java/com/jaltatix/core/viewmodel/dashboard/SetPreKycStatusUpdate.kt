/*
 * Reducer that sets the pre-KYC status flag in the menu state.
 */
package com.jaltatix.core.viewmodel.dashboard

class SetPreKycStatusUpdate(private val value: Boolean) : (MenuViewState) -> MenuViewState {
    override fun invoke(state: MenuViewState): MenuViewState {
        return state.copy(isStatusPreKYC = value)
    }
}
