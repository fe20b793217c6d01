/*
 * Adapts the shared link-card translator to PoweredByAppState. The two state getters return the
 * matching sub-state, or null when the state is some other type, while the signed-up check returns
 * true for any state.
 */
package com.solsaren.poweredby.ui.cardlinking

import dosh.core.arch.redux.translator.LinkCardTranslator
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.CardVaultingAppState
import dosh.core.redux.appstate.LinkCardAppState
import dosh.core.redux.appstate.PoweredByAppState

class PoweredByCardLinkTranslator : LinkCardTranslator {

    override fun getCardVaultingState(state: BaseAppState): CardVaultingAppState? {
        return (state as? PoweredByAppState)?.cardVaultingAppState
    }

    override fun getLinkCardAppState(state: BaseAppState): LinkCardAppState? {
        return (state as? PoweredByAppState)?.linkCardAppState
    }

    // Users in SDK flows are always treated as signed up
    override fun getHasUserSignedUp(state: BaseAppState): Boolean? {
        return true
    }
}
