/*
 * Returns a copy of the view state with isLoading false, the same effect as
 * SaveBankInfoLoadingOff.
 */
package com.jaltatix.core.viewmodel.register

internal object SaveDebitCardLoadingOff : (PaymentMethodViewState) -> PaymentMethodViewState {
    override fun invoke(viewState: PaymentMethodViewState): PaymentMethodViewState {
        return viewState.copy(isLoading = false)
    }
}
