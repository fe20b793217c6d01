/*
 * Reducers for removing a linked card and for renaming one. Each operation has a start action
 * (Load or Set), a Success and a Failure, and each of these updates that operation's own loading
 * and error slot in accountsAndCardsAppState. Start actions raise the loading flag and clear the
 * old error; Success and Failure lower it. Success also rewrites the shared cards list.
 * ErrorHandled clears the error of both operations at once.
 */
package dosh.core.redux.action

import dosh.core.model.Card
import dosh.core.model.RemoveLinkedCardResponse
import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.PoweredByAppState

/** Removing a linked card, or renaming one. */
sealed class CardsAction : DoshAction() {

    sealed class DeLink : CardsAction() {
        data class Load(val card: Card) : DeLink() {
            /**
             * Only the flags change here; the card itself is not stored in the state. Clearing the
             * error keeps an earlier failure from showing during a retry.
             */
            override fun reduce(state: PoweredByAppState) {
                state.accountsAndCardsAppState.delink.apply {
                    loading = true
                    error = null
                }
            }
        }

        data class Success(val response: RemoveLinkedCardResponse) : DeLink() {
            override fun reduce(state: PoweredByAppState) {
                state.accountsAndCardsAppState.apply {
                    delink.loading = false
                    // Drops every card whose id equals the response's id. If no card has that id,
                    // the list stays the same. The delink error is not touched, so it keeps the
                    // null that Load set.
                    cards = cards.filter { it.cardId != response.cardId }
                }
            }
        }

        data class Failure(val error: Throwable) : DeLink() {
            override fun reduce(state: PoweredByAppState) {
                state.accountsAndCardsAppState.delink.apply {
                    loading = false
                    // Inside apply, a bare error means the receiver's field, so the label is
                    // needed to read the action's own property.
                    this.error = this@Failure.error
                }
            }
        }
    }

    sealed class SetCardName : CardsAction() {
        data class Set(val card: Card, val cardName: String) : SetCardName() {
            override fun reduce(state: PoweredByAppState) {
                state.accountsAndCardsAppState.setCardName.apply {
                    loading = true
                    error = null
                }
            }
        }

        /** The renamed card replaces the one with its id. */
        data class Success(val card: Card) : SetCardName() {
            override fun reduce(state: PoweredByAppState) {
                state.accountsAndCardsAppState.apply {
                    setCardName.loading = false
                    // Keeps each card's position. If no card has the id, the list is unchanged and
                    // the renamed card is not added.
                    cards = cards.map { if (it.cardId == card.cardId) card else it }
                }
            }
        }

        data class Failure(val error: Throwable) : SetCardName() {
            override fun reduce(state: PoweredByAppState) {
                state.accountsAndCardsAppState.setCardName.apply {
                    loading = false
                    this.error = this@Failure.error
                }
            }
        }
    }

    /** The error of a removal or a renaming was shown. */
    object ErrorHandled : CardsAction() {
        override fun reduce(state: PoweredByAppState) {
            // Clears both error slots whichever operation failed, and leaves both loading flags as
            // they are.
            state.accountsAndCardsAppState.delink.error = null
            state.accountsAndCardsAppState.setCardName.error = null
        }
    }
}
