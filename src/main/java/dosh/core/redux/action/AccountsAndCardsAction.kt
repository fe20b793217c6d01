package dosh.core.redux.action

import dosh.core.redux.DoshAction

/** Loading the user's accounts and linked cards. */
sealed class AccountsAndCardsAction : DoshAction() {
    object Load : AccountsAndCardsAction()
    object Refresh : AccountsAndCardsAction()
}
