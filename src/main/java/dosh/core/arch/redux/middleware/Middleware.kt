package dosh.core.arch.redux.middleware

import org.rekotlin.Action

typealias Dispatch = (Action) -> Unit

/**
 * A store middleware: given the store's dispatch and state getter, it wraps the next dispatch of
 * the chain.
 */
typealias Middleware<State> = (Dispatch, () -> State?) -> (Dispatch) -> Dispatch
