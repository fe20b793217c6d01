package dosh.core.arch.redux.translator

import dosh.core.redux.appstate.BaseAppState

/** The SDK's state holds no travel search, so none is ever pending. */
class PoweredByTravelTranslator : TravelTranslator {
    override fun isPendingTravelSearch(state: BaseAppState): Boolean? = false
}
