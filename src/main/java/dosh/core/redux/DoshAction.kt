package dosh.core.redux

import dosh.core.redux.action.BaseDoshAction
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.PoweredByAppState

/**
 * An action of the SDK's own state: it changes a PoweredByAppState and leaves other states alone.
 */
abstract class DoshAction : BaseDoshAction() {

    override fun reduce(state: BaseAppState) {
        if (state is PoweredByAppState) {
            reduce(state)
        }
    }

    open fun reduce(state: PoweredByAppState) {}
}
