/*
 * Reducer that stores the chosen text as stateSpinnerValue, replacing any earlier value without
 * checking its content.
 */
package com.jaltatix.core.viewmodel.card

internal class StateSpinnerValue(private val value: String) : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {
    override fun invoke(reduce: CardIssueAddressViewModelState): CardIssueAddressViewModelState {
        return reduce.copy(
            stateSpinnerValue = value
        )
    }
}
