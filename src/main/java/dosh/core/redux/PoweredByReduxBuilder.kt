package dosh.core.redux

import dosh.core.redux.appstate.PoweredByAppState
import yh.a_2
import yh.e_2
import yh.g_2

class PoweredByReduxBuilder {

    /**
     * The companion is the builder, so PoweredByReduxBuilder itself can be passed wherever a
     * ReduxBuilder<PoweredByAppState> is expected.
     */
    companion object : ReduxBuilder<PoweredByAppState> {
        override fun build(
            reducer: (a_2, PoweredByAppState) -> PoweredByAppState,
            appState: PoweredByAppState,
            middleware: List<(((a_2) -> Unit), () -> PoweredByAppState) -> ((a_2) -> Unit) -> ((a_2) -> Unit)>
        ): g_2 {
            return e_2(
                reducer,
                appState,
                middleware,
                false
            )
        }
    }

}
