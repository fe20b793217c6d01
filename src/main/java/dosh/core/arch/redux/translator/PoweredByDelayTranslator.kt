/*
 * Gives the delay state of a PoweredByAppState; it returns null for a state of any other type.
 */
package dosh.core.arch.redux.translator

import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.DelayAppState
import dosh.core.redux.appstate.PoweredByAppState

class PoweredByDelayTranslator : DelayTranslator {
    override fun getSchedulerAppState(state: BaseAppState): DelayAppState? =
        (state as? PoweredByAppState)?.delayAppState
}
