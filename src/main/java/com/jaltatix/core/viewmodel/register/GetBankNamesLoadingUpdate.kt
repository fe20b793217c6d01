package com.jaltatix.core.viewmodel.register

/**
 * Updates the state with the loading state as true
 * @param updateState the state which is being updated with new data
 */
internal object GetBankNamesLoadingUpdate: (PaymentMethodViewState) -> PaymentMethodViewState {
    override fun invoke(updateState: PaymentMethodViewState): PaymentMethodViewState {
        // Only isLoading changes; every other field is copied from the given state.
        return updateState.copy(isLoading = true)
    }
}
