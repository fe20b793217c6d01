package com.jaltatix.core.viewmodel.register

/**
 * Sets isLoading to true.
 * @param updateState the state which is being updated with new data, in this case isLoading
 */
internal object SaveBankCAInfoLoadingUpdate: (PaymentMethodViewState) -> PaymentMethodViewState {
    override fun invoke(updateState: PaymentMethodViewState): PaymentMethodViewState {
        // Only isLoading changes; other fields are copied unchanged.
        return updateState.copy(isLoading = true)
    }
}
