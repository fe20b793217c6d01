/*
 * Reducer that sets whether the menu should ask for location permission.
 */
package com.jaltatix.core.viewmodel.dashboard

/**
 * The flag is fixed at construction, so invoke only copies it into the state.
 */
class SetLocationPermissionUpdate(private val shouldRequestLocationPermission: Boolean) : (MenuViewState) -> MenuViewState {
    override fun invoke(state: MenuViewState): MenuViewState {
        return state.copy(shouldRequestLocationPermission = shouldRequestLocationPermission)
    }
}
