/*
 * Stores the state text in profileAddress.state, a field shared with
 * UpdateCurrentSelectedProvince, so whichever reducer runs last wins.
 */
package com.jaltatix.core.viewmodel.settings

public data class UpdateUsState(private val state: String) :
    (ProfileAddressViewState) -> ProfileAddressViewState {

    override fun invoke(viewState: ProfileAddressViewState) =
        viewState.copy(
            profileAddress = viewState.profileAddress.copy(
                state = state
            )
        )
}
