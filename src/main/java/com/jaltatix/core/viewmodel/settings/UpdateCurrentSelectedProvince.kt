/*
 * Puts the province string into profileAddress.state, the same field UpdateUsState writes;
 * currentSelectedState is not changed here.
 */
package com.jaltatix.core.viewmodel.settings

public data class UpdateCurrentSelectedProvince(private val province: String) :
    (ProfileAddressViewState) -> ProfileAddressViewState {

    override fun invoke(viewState: ProfileAddressViewState) =
        viewState.copy(
            profileAddress = viewState.profileAddress.copy(
                state = province
            )
        )
}
