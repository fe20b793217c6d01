/*
 * Reducer that clears isLoading in ProfileAddressViewState and changes no other field.
 */
package com.jaltatix.core.viewmodel.settings

internal data object ShippingLoadingFinished : (ProfileAddressViewState) -> ProfileAddressViewState {
    override fun invoke(viewState: ProfileAddressViewState): ProfileAddressViewState =
        viewState.copy(isLoading = false)
}
