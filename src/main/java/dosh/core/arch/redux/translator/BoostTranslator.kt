package dosh.core.arch.redux.translator

import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.BoostAppState
import dosh.core.redux.appstate.PoweredByAppState

/** Reads the activations of the session from the store's state. */
class BoostTranslator {
    fun getBoostAppState(state: BaseAppState): BoostAppState? = (state as? PoweredByAppState)?.boostAppState
}
