/*
 * Reducer that sets isLoading false once the address save finishes, undoing SaveAddressStart on
 * the shared flag.
 */
package com.jaltatix.core.viewmodel.card

internal object SaveAddressStop : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {
    override fun invoke(reduce: CardIssueAddressViewModelState): CardIssueAddressViewModelState {
        return reduce.copy(
            isLoading = false
        )
    }
}
