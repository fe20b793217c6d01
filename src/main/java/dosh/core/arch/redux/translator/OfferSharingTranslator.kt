/*
 * Reads the offer sharing state, which is null unless the store state is a PoweredByAppState.
 */
package dosh.core.arch.redux.translator

import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.OfferSharingAppState
import dosh.core.redux.appstate.PoweredByAppState

class OfferSharingTranslator {
    fun getOfferSharingAppState(state: BaseAppState): OfferSharingAppState? = (state as? PoweredByAppState)?.offerSharingAppState
}
