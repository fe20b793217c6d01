/*
 * Reducer that sets isLogout to true in a copied state; no reducer in this package sets it back.
 */
package com.jaltatix.core.viewmodel.card

internal object LogoutFlag : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {
    override fun invoke(reduce: CardIssueAddressViewModelState): CardIssueAddressViewModelState {
        return reduce.copy(
            isLogout = true
        )
    }
}
