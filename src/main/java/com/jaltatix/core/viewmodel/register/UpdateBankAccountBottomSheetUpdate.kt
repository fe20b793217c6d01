/*
 * Returns a copy of the view state whose bankAccountBottomSheetState is replaced by the state
 * given at construction.
 */
package com.jaltatix.core.viewmodel.register

internal class UpdateBankAccountBottomSheetUpdate(
    private val state: BankAccountBottomSheetState
) : (PaymentMethodViewState) -> PaymentMethodViewState {
    override fun invoke(viewState: PaymentMethodViewState): PaymentMethodViewState {
        return viewState.copy(bankAccountBottomSheetState = state)
    }
}
