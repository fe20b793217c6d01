/*
 * Returns a copy of the view state with showProvincePickerState set to the given flag, leaving
 * other fields unchanged.
 */
package com.jaltatix.core.viewmodel.settings

public data class SetShowProvincePickerState(private val show: Boolean) : (ProfileAddressViewState) -> ProfileAddressViewState { override fun invoke(viewState: ProfileAddressViewState): ProfileAddressViewState = viewState.copy(showProvincePickerState = show) }
