package dosh.core.redux.action

import dosh.core.redux.appstate.BaseAppState
import org.rekotlin.Action

/**
 * An action the app reducer applies to its copy of the state. By default it changes nothing, so
 * it only reaches the middleware.
 */
abstract class BaseDoshAction : Action {
    open fun reduce(state: BaseAppState) {}
}
