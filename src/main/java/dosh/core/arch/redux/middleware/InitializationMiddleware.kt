/*
 * Middleware that forwards every action to next and then, for SessionTokenFetcherUpdated with a
 * non-null state, notifies the powered-by repository that the session token fetcher changed.
 */
package dosh.core.arch.redux.middleware

import android.app.Application
import dosh.core.redux.action.SessionAction
import dosh.core.redux.appstate.PoweredByAppState
import r7.RxPoweredByThreadRepository
import org.rekotlin.Action

class InitializationMiddleware(
    private val application: Application,
    private val rxPoweredByThreadRepository: RxPoweredByThreadRepository
) : ((Action) -> Unit, () -> PoweredByAppState?) -> ((Action) -> Unit) -> (Action) -> Unit {
    override fun invoke(dispatcher: (Action) -> Unit, state: () -> PoweredByAppState?): ((Action) -> Unit) -> (Action) -> Unit {
        return { next ->
            { action ->
                next(action)
                // The state value is ignored here; a null state only suppresses the repository
                // call.
                state()?.let { _ ->
                    when (action) {
                        is SessionAction.SessionTokenFetcherUpdated -> {
                            rxPoweredByThreadRepository.onSessionTokenFetcherUpdated()
                        }
                    }
                }
            }
        }
    }
}
