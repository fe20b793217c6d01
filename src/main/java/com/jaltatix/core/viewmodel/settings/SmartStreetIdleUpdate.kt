package com.jaltatix.core.viewmodel.settings

//Clears the loading state set while SmartStreet validates the address
internal object SmartStreetIdleUpdate : (ProfileAddressViewState) -> ProfileAddressViewState {
    /**
     * Leaves every other field untouched; results arrive through separate updates.
     */
    override fun invoke(oldState: ProfileAddressViewState): ProfileAddressViewState {
        return oldState.copy(
            isLoading = false
        )
    }
}
