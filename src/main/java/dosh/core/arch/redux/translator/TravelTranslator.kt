package dosh.core.arch.redux.translator

import dosh.core.redux.appstate.BaseAppState

/** Reads the travel search of a state: whether one waits for the user to finish signing up. */
interface TravelTranslator {
    fun isPendingTravelSearch(state: BaseAppState): Boolean?
}
