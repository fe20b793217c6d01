/*
 * Reduces state for a ReKotlin store. A null state yields getDefault(), a BaseDoshAction changes a
 * deepCopy of the state, and any other action returns the incoming state as is.
 */
package dosh.core.redux

import dosh.core.redux.action.BaseDoshAction
import dosh.core.redux.appstate.BaseAppState
import org.rekotlin.Action

abstract class BaseAppReducer<T : BaseAppState> : (Action, T?) -> T {

    abstract fun getDefault(): T

    override fun invoke(action: Action, state: T?): T {
        if (state == null) {
            return getDefault()
        }
        return if (action is BaseDoshAction) {
            // The result of reduce is ignored, so the action must change this copy in place;
            // changes stay off the passed state only as far as deepCopy copies its mutable parts.
            val newState = deepCopy(state)
            action.reduce(newState)
            newState
        } else {
            state
        }
    }

    abstract fun deepCopy(state: T): T

}
