package com.jaltatix.core.viewmodel.register

/**
 * Updates isLoading state to false
 * @param updateState the state which is being updated with new data isLoading
 */
internal object SaveBankCAInfoDoneUpdate: (PaymentMethodViewState) -> PaymentMethodViewState {
    override fun invoke(updateState: PaymentMethodViewState): PaymentMethodViewState {
        // Only isLoading changes; other fields are copied unchanged.
        return updateState.copy(isLoading = false)
    }
}
