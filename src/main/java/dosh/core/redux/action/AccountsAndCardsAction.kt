/*
 * Reduces loading the accounts and cards into PoweredByAppState. Load or Refresh turns loading on
 * with its own type and clears the old error. Success or Failure then turns loading off and keeps
 * that type.
 */
package dosh.core.redux.action

import dosh.core.model.Card
import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.Loading
import dosh.core.redux.appstate.LoadingType
import dosh.core.redux.appstate.PoweredByAppState

/** Loading the user's accounts and linked cards. */
sealed class AccountsAndCardsAction : DoshAction() {
    object Load : AccountsAndCardsAction() {
        override fun reduce(state: PoweredByAppState) {
            state.accountsAndCardsAppState.accountsLoading = Loading(true, LoadingType.FETCH)
            state.accountsAndCardsAppState.accountsError = null
        }
    }

    object Refresh : AccountsAndCardsAction() {
        override fun reduce(state: PoweredByAppState) {
            state.accountsAndCardsAppState.accountsLoading = Loading(true, LoadingType.REFRESH)
            state.accountsAndCardsAppState.accountsError = null
        }
    }

    /**
     * Replaces the cards wholesale and sets offersLocked from them: an empty list locks the feed's
     * offers, and one card or more unlocks them. accountsError stays as Load or Refresh cleared
     * it.
     */
    data class Success(val cards: List<Card>) : AccountsAndCardsAction() {
        override fun reduce(state: PoweredByAppState) {
            state.accountsAndCardsAppState.apply {
                this.cards = this@Success.cards
                accountsLoading = accountsLoading.copy(isLoading = false)
            }
            // Offers unlock by linking a card (OfferSelectionFragment's unlock starts card linking).
            state.feedAppState.offersLocked = cards.isEmpty()
        }
    }

    /**
     * Leaves the cards from an earlier success in place, so a failed refresh keeps the old list.
     */
    data class Failure(val error: Throwable) : AccountsAndCardsAction() {
        override fun reduce(state: PoweredByAppState) {
            state.accountsAndCardsAppState.apply {
                accountsError = error
                accountsLoading = accountsLoading.copy(isLoading = false)
            }
        }
    }
}
