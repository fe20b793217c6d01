/*
 * Reducer that raises isLoading while the profile loads; LoadProfileStop clears the same flag.
 */
package com.jaltatix.core.viewmodel.card

internal object LoadProfileStart : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {
    override fun invoke(reduce: CardIssueAddressViewModelState): CardIssueAddressViewModelState {
        return reduce.copy(
            isLoading = true,
        )
    }
}
