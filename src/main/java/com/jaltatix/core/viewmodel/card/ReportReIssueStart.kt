/*
 * Reducer that turns isLoading on when the card reissue report begins, returning a new state copy.
 */
package com.jaltatix.core.viewmodel.card

internal object ReportReIssueStart : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {
    override fun invoke(reduce: CardIssueAddressViewModelState): CardIssueAddressViewModelState {
        return reduce.copy(isLoading = true)
    }
}
