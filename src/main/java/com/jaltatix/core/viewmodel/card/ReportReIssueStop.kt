/*
 * Reducer that turns isLoading off when the card reissue report ends, returning a new state copy.
 */
package com.jaltatix.core.viewmodel.card

internal object ReportReIssueStop : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {
    override fun invoke(reduce: CardIssueAddressViewModelState): CardIssueAddressViewModelState {
        return reduce.copy(isLoading = false)
    }
}
