/*
 * Reducer that returns a copy of the menu state with the logout flag set, leaving every other
 * field as it was.
 */
package com.jaltatix.core.viewmodel.dashboard

object LogoutStateUpdate : (MenuViewState) -> MenuViewState {
    override fun invoke(state: MenuViewState): MenuViewState {
        return state.copy(shouldLogOut = true)
    }
}
