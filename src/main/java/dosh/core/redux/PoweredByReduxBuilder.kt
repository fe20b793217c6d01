/*
 * Builds the ReKotlin Store for PoweredByAppState through a companion object that implements
 * ReduxBuilder, so callers invoke PoweredByReduxBuilder.build without an instance.
 */
package dosh.core.redux

import dosh.core.redux.appstate.PoweredByAppState
import org.rekotlin.Action
import org.rekotlin.Store
import org.rekotlin.StoreType

class PoweredByReduxBuilder {

    companion object : ReduxBuilder<PoweredByAppState> {
        override fun build(
            reducer: (Action, PoweredByAppState) -> PoweredByAppState,
            appState: PoweredByAppState,
            middleware: List<(((Action) -> Unit), () -> PoweredByAppState) -> ((Action) -> Unit) -> ((Action) -> Unit)>
        ): StoreType<PoweredByAppState> {
            // The trailing false turns off ReKotlin's automatic skipping of repeated states for
            // subscribers.
            return Store(
                reducer,
                appState,
                middleware,
                false
            )
        }
    }

}
