/*
 * Reducer that sets the isLoading flag of ProfileAddressViewState and changes no other field.
 */
package com.jaltatix.core.viewmodel.settings

internal data object LoadDataLoadingStarted : (ProfileAddressViewState) -> ProfileAddressViewState {
    override fun invoke(viewState: ProfileAddressViewState): ProfileAddressViewState =
        viewState.copy(isLoading = true)
}
