package com.jaltatix.core.viewmodel.register

/**
 * this function clears the error messages for debit card form fields
 * @param updateState is the current state of the view
 */
internal object ClearDebitCardErrorMessagesUpdate: (PaymentMethodViewState) -> PaymentMethodViewState {
    override fun invoke(updateState: PaymentMethodViewState): PaymentMethodViewState {
        // Gives a fresh empty map on each call, so no two states share one mutable error map;
        // other fields stay as they were.
        return updateState.copy(debitCardFormFieldsValidationErrors = mutableMapOf())
    }
}
