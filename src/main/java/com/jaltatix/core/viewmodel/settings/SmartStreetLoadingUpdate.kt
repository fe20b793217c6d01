package com.jaltatix.core.viewmodel.settings

//Marks the view as loading while SmartStreet validates the address
internal object SmartStreetLoadingUpdate : (ProfileAddressViewState) -> ProfileAddressViewState {
    /**
     * Only isLoading changes, and it stays true until SmartStreetIdleUpdate resets it.
     */
    override fun invoke(oldState: ProfileAddressViewState): ProfileAddressViewState {
        return oldState.copy(
            isLoading = true
        )
    }
}
