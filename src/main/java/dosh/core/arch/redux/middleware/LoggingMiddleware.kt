/*
 * Logs the action's class name at verbose level just before and just after the rest of the chain
 * handles it.
 */
package dosh.core.arch.redux.middleware

import android.util.Log
import dosh.core.redux.appstate.PoweredByAppState
import org.rekotlin.Action

class LoggingMiddleware : ((Action) -> Unit, () -> PoweredByAppState) -> ((Action) -> Unit) -> ((Action) -> Unit) {
    override fun invoke(
        dispatcher: (Action) -> Unit,
        state: () -> PoweredByAppState
    ): (next: (Action) -> Unit) -> ((Action) -> Unit) {

        return { next ->
            { action ->
                Log.v("DOSH-LOG", "Action Before: ${action::class.java.simpleName}")

                // Anything that later middleware or the reducers log synchronously appears between
                // the two lines.
                next(action)

                Log.v("DOSH-LOG", "Action After: ${action::class.java.simpleName}")

            }
        }
    }
}
