package com.jaltatix.core.viewmodel.settings

/**
 * No payload: enables [ProfileAddressViewState.isLoading].
 */
public data object SaveUserShippingAddressLoadingOn : (ProfileAddressViewState) -> ProfileAddressViewState { override fun invoke(viewState: ProfileAddressViewState): ProfileAddressViewState = viewState.copy(isLoading = true) }
