/*
 * Reducer that sets the isLoading flag in ProfileAddressViewState and changes no other field.
 */
package com.jaltatix.core.viewmodel.settings

internal data object ResidentialLoadingStarted : (ProfileAddressViewState) -> ProfileAddressViewState {
    override fun invoke(viewState: ProfileAddressViewState): ProfileAddressViewState =
        viewState.copy(isLoading = true)
}
