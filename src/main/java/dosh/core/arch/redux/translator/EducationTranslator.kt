/*
 * Reads the education state out of a store state; the PoweredBy version returns null for any state
 * that is not a PoweredByAppState.
 */
package dosh.core.arch.redux.translator

import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.EducationAppState
import dosh.core.redux.appstate.PoweredByAppState

interface EducationTranslator {
    fun getEducationAppState(state: BaseAppState): EducationAppState?
}

class PoweredByEducationTranslator : EducationTranslator {
    override fun getEducationAppState(state: BaseAppState): EducationAppState? =
        (state as? PoweredByAppState)?.educationAppState
}
