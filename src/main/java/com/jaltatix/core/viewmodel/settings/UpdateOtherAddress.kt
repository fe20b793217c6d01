package com.jaltatix.core.viewmodel.settings

/**
 * @property value Whether the shipping address province spinner is shown.
 */
public data class UpdateOtherAddress(private val value: Boolean) : (ProfileAddressViewState) -> ProfileAddressViewState { override fun invoke(viewState: ProfileAddressViewState): ProfileAddressViewState = viewState.copy(showShippingAddressProvinceSpinner = value) }
