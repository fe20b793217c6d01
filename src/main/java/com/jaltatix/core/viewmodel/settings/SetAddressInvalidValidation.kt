/*
 * Returns a copy of the view state with addressInvalidValidation set to the given flag; other
 * fields are kept.
 */
package com.jaltatix.core.viewmodel.settings

public data class SetAddressInvalidValidation(private val value: Boolean) : (ProfileAddressViewState) -> ProfileAddressViewState { override fun invoke(viewState: ProfileAddressViewState): ProfileAddressViewState = viewState.copy(addressInvalidValidation = value) }
