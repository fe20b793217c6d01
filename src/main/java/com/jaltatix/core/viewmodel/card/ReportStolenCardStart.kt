/*
 * Reducer that sets isLoading true as the stolen card report begins, in a copy of the given state.
 */
package com.jaltatix.core.viewmodel.card

internal object ReportStolenCardStart : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {
    override fun invoke(reduce: CardIssueAddressViewModelState): CardIssueAddressViewModelState {
        return reduce.copy(
            isLoading = true
        )
    }
}
