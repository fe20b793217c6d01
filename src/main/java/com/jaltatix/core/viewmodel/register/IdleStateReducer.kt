/*
 * Reducer returning a copy of the state with isLoading cleared; all other fields stay unchanged.
 */
package com.jaltatix.core.viewmodel.register

internal object IdleStateReducer : (PaymentMethodViewState) -> PaymentMethodViewState {
    override fun invoke(setState: PaymentMethodViewState): PaymentMethodViewState {
        return setState.copy(isLoading = false)
    }
}
