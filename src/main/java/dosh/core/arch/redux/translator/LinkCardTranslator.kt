/*
 * Reads card vaulting, card linking and sign-up status from a store state; each getter may return
 * null.
 */
package dosh.core.arch.redux.translator

import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.CardVaultingAppState
import dosh.core.redux.appstate.LinkCardAppState

interface LinkCardTranslator {
    fun getCardVaultingState(state: BaseAppState): CardVaultingAppState?
    fun getLinkCardAppState(state: BaseAppState): LinkCardAppState?
    fun getHasUserSignedUp(state: BaseAppState): Boolean?
}
