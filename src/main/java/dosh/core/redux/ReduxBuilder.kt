/*
 * Contract for building a ReKotlin store from a reducer, an initial state and a middleware chain,
 * where each middleware takes dispatch and getState.
 */
package dosh.core.redux

import org.rekotlin.Action
import org.rekotlin.StateType
import org.rekotlin.StoreType

interface ReduxBuilder<T : StateType> {
    fun build(
        reducer: (Action, T) -> T,
        appState: T,
        middleware: List<(((Action) -> Unit), () -> T) -> ((Action) -> Unit) -> ((Action) -> Unit)>
    ): StoreType<T>
}
