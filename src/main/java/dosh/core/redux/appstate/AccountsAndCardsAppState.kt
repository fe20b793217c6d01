/*
 * Holds the user's linked cards with the loading state of the accounts fetch and the progress of
 * the delink and rename requests.
 */
package dosh.core.redux.appstate

import dosh.core.model.Card

/** The user's linked cards, and the requests that change them. */
data class AccountsAndCardsAppState(
    var cards: List<Card> = emptyList(),
    var accountsLoading: Loading = Loading(),
    var accountsError: Throwable? = null,
    var delink: Request = Request(),
    var setCardName: Request = Request()
) {
    /**
     * One request's progress: in flight, and its failure if any.
     */
    data class Request(var loading: Boolean = false, var error: Throwable? = null)

    /**
     * Copies the nested Loading and Request holders, whose fields are var, so changing them on the
     * copy leaves the original alone; the cards list itself is shared.
     */
    fun deepCopy() = copy(accountsLoading = accountsLoading.copy(), delink = delink.copy(), setCardName = setCardName.copy())
}
