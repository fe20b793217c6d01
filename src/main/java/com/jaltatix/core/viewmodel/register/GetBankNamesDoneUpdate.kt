package com.jaltatix.core.viewmodel.register

/**
 * Updates the state with the loading state as false
 * @param updateState the state which is being updated with new data
 */
internal object GetBankNamesDoneUpdate: (PaymentMethodViewState) -> PaymentMethodViewState {
    override fun invoke(updateState: PaymentMethodViewState): PaymentMethodViewState {
        // Only isLoading changes; every other field is copied from the given state.
        return updateState.copy(isLoading = false)
    }
}
