/*
 * Reads the error state, which is null unless the store state is a PoweredByAppState.
 */
package dosh.core.arch.redux.translator

import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.ErrorAppState
import dosh.core.redux.appstate.PoweredByAppState

class ToastTranslator {
    fun getErrorAppState(state: BaseAppState): ErrorAppState? = (state as? PoweredByAppState)?.errorAppState
}
