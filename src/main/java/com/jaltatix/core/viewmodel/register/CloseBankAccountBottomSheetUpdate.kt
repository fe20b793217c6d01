package com.jaltatix.core.viewmodel.register

/**
 * Closes the bank account bottom sheet
 * @param updateState the state which is being updated with new data
 */
internal object CloseBankAccountBottomSheetUpdate: (PaymentMethodViewState) -> PaymentMethodViewState {
    override fun invoke(updateState: PaymentMethodViewState): PaymentMethodViewState {
        // A null sheet state marks the bank account sheet as closed; other fields stay unchanged.
        return updateState.copy(bankAccountBottomSheetState = null)
    }
}
