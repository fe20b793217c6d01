/*
 * Reducer that clears isLoading after the profile load; the flag is shared with the other start
 * and stop reducers.
 */
package com.jaltatix.core.viewmodel.card

internal object LoadProfileStop : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {
    override fun invoke(reduce: CardIssueAddressViewModelState): CardIssueAddressViewModelState {
        return reduce.copy(
            isLoading = false
        )
    }
}
