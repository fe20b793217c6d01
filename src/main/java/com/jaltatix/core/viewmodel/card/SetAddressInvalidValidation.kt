/*
 * Reducer that writes the given Boolean into isInvalidAddress, so one class both sets and clears
 * the validation error.
 */
package com.jaltatix.core.viewmodel.card

internal class SetAddressInvalidValidation(private val value: Boolean) : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {
    override fun invoke(reduce: CardIssueAddressViewModelState): CardIssueAddressViewModelState {
        return reduce.copy(isInvalidAddress = value)
    }
}
