/*
 * Replaces only the street of the nested profileAddress, copying both levels so the earlier state
 * object stays unchanged.
 */
package com.jaltatix.core.viewmodel.settings

public data class UpdateAddress1(private val address1: String) : (ProfileAddressViewState) -> ProfileAddressViewState { override fun invoke(viewState: ProfileAddressViewState): ProfileAddressViewState = viewState.copy(profileAddress = viewState.profileAddress.copy(street = address1)) }
