/*
 * Gives the powered-by state a middleware that passes each action on first and then, only for a
 * cleared user, removes one stored preference.
 */
package dosh.core.arch.redux.middleware

import dosh.core.arch.utils.IGlobalPreferences
import dosh.core.redux.action.SessionAction
import dosh.core.redux.appstate.PoweredByAppState
import org.rekotlin.Action

/**
 * Clears the stored acknowledge button preference when the user is cleared
 */
class PoweredByBrandMiddleware(
    private val iGlobalPreferences: IGlobalPreferences
) : Middleware<PoweredByAppState> {

    override fun invoke(
        dispatchFunction: Dispatch,
        stateFunction: () -> PoweredByAppState?,
    ): (next: Dispatch) -> (action: Action) -> Unit {

        return { next: Dispatch ->
            { action: Action ->


                next(action)

                // Because this runs after next(action), later middleware and reducers handle
                // UserCleared before the preference goes away; every other action leaves
                // preferences untouched.
                when (action) {
                    is SessionAction.UserCleared -> iGlobalPreferences.remove("dosh_ack_button")
                }
            }
        }
    }
}
