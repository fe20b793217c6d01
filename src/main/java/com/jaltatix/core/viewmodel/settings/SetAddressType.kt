/*
 * Returns a copy of the view state whose addressType is replaced by the given ProfileAddressType.
 */
package com.jaltatix.core.viewmodel.settings

public data class SetAddressType(private val type: ProfileAddressType) : (ProfileAddressViewState) -> ProfileAddressViewState { override fun invoke(viewState: ProfileAddressViewState): ProfileAddressViewState = viewState.copy(addressType = type) }
