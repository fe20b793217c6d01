/*
 * Reads the scheduler's delay state from a store state, if present.
 */
package dosh.core.arch.redux.translator

import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.DelayAppState

interface DelayTranslator {
    fun getSchedulerAppState(state: BaseAppState): DelayAppState?
}
