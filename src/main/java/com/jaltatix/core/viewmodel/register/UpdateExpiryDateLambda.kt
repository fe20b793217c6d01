/*
 * Reducer that copies the state with expiryDate replaced by the string captured at construction.
 */
package com.jaltatix.core.viewmodel.register

internal class UpdateExpiryDateLambda(private val value: String) :
    (PaymentMethodViewState) -> PaymentMethodViewState {
    override fun invoke(updateState: PaymentMethodViewState): PaymentMethodViewState {
        return updateState.copy(expiryDate = value)
    }
}
