/*
 * Records a picked spinner value in currentSelectedState only; profileAddress.state is left as it
 * was.
 */
package com.jaltatix.core.viewmodel.settings

public data class StateSpinnerValue(private val value: String) : (ProfileAddressViewState) -> ProfileAddressViewState { override fun invoke(viewState: ProfileAddressViewState): ProfileAddressViewState = viewState.copy(currentSelectedState = value) }
