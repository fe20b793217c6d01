/*
 * Puts the suggested address first and the original second in the suggestion list, and preselects
 * the suggested one for the drawer.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.api.client.model.Address

class SmartStreetSuggestionUpdate(
    private val suggestedAddress: Address,
    private val originalAddress: Address,
) : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {

    override fun invoke(prev: CardIssueAddressViewModelState) = prev.copy(
        addressListSuggestion = mutableListOf(suggestedAddress, originalAddress),
        selectedAddressStateFromDrawer = suggestedAddress,
    )
}
