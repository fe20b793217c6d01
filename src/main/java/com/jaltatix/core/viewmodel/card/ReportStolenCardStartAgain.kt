/*
 * Reducer for a repeated stolen card report attempt; it sets isLoading true exactly as
 * ReportStolenCardStart does.
 */
package com.jaltatix.core.viewmodel.card

internal object ReportStolenCardStartAgain : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {
    override fun invoke(reduce: CardIssueAddressViewModelState): CardIssueAddressViewModelState {
        return reduce.copy(
            isLoading = true
        )
    }
}
