package com.jaltatix.core.viewmodel.register

/**
 * Closes the debit card bottom sheet
 * @param updateState the state which is being updated with new data
 */
internal object CloseDebitCardBottomSheetUpdate: (PaymentMethodViewState) -> PaymentMethodViewState {
    override fun invoke(updateState: PaymentMethodViewState): PaymentMethodViewState {
        // A null sheet state closes the debit card sheet; other fields stay unchanged.
        return updateState.copy(debitCardBottomSheetState = null)
    }
}
