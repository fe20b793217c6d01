package com.jaltatix.core.viewmodel.settings

/**
 * No payload: clears [ProfileAddressViewState.isLoading].
 */
public data object SaveUserShippingAddressLoadingOff : (ProfileAddressViewState) -> ProfileAddressViewState { override fun invoke(viewState: ProfileAddressViewState): ProfileAddressViewState = viewState.copy(isLoading = false) }
