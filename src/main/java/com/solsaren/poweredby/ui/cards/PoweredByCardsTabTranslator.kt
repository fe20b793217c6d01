package com.solsaren.poweredby.ui.cards

import dosh.core.redux.appstate.AccountsAndCardsAppState
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.PoweredByAppState

/** Reads the linked cards' state from the store's state. */
interface CardsTabTranslator {
    fun getAccountsAppState(state: BaseAppState): AccountsAndCardsAppState?
}

/** Any state that is not a PoweredByAppState has no cards. */
class PoweredByCardsTabTranslator : CardsTabTranslator {
    override fun getAccountsAppState(state: BaseAppState): AccountsAndCardsAppState? =
        (state as? PoweredByAppState)?.accountsAndCardsAppState
}
