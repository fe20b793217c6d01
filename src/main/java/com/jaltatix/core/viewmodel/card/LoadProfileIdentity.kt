/*
 * Reducer that stores the given UserIdentity as userProfile in a copied state, leaving every other
 * field as it was.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.core.model.UserIdentity

internal class LoadProfileIdentity(
    private val identity: UserIdentity
) : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {
    override fun invoke(reduce: CardIssueAddressViewModelState): CardIssueAddressViewModelState {
        return reduce.copy(
            userProfile = identity
        )
    }
}
