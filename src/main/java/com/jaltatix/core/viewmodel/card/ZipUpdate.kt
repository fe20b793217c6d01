/*
 * Copies the state with the address's zipCode replaced by the given zip.
 */
package com.jaltatix.core.viewmodel.card

class ZipUpdate(private val zip: String) : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {

    override fun invoke(prev: CardIssueAddressViewModelState) = prev.copy(
        address = prev.address.copy(zipCode = zip)
    )
}
