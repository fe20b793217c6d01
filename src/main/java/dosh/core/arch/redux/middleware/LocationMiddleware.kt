/*
 * Acts as a ReKotlin-style middleware that passes each action down the chain first and only then
 * looks at it. When state is available, a LocationUpdated action is tracked through the analytics
 * service, sent through the network API, and handed to getAddressForTravel. Every other action
 * goes to handleOtherAction. Both hooks are empty here, so subclasses decide what address lookup
 * and extra handling mean.
 */
package dosh.core.arch.redux.middleware

import dosh.core.Location
import dosh.core.redux.action.CoreLocationAction
import dosh.core.redux.appstate.BaseAppState
import lf.LocationAnalyticsService
import mf.AnalyticsCategory
import r7.NetworkApi
import org.rekotlin.Action

open class LocationMiddleware(
    private val locationAnalyticsService: LocationAnalyticsService,
    private val threadRepository: NetworkApi
) : ((Action) -> Unit, () -> BaseAppState?) -> ((Action) -> Unit) -> ((Action) -> Unit) {

    /**
     * Curried: given dispatch and state, it returns a function that takes the next step in the
     * chain and yields the per-action handler.
     */
    override fun invoke(dispatch: (Action) -> Unit, state: () -> BaseAppState?): (next: (Action) -> Unit) -> ((Action) -> Unit) = { next ->
        handle@{ action ->
            next(action)

            // A null state ends handling after forwarding, so even a LocationUpdated action is
            // then neither tracked nor looked up.
            val safeState = state() ?: return@handle

            when (action) {
                is CoreLocationAction.LocationUpdated -> locationUpdated(dispatch, action.location)
                else -> handleOtherAction(action, safeState, dispatch)
            }
        }
    }

    open fun handleOtherAction(action: Action, safeState: BaseAppState, dispatch: (Action) -> Unit) {
    }

    open fun getAddressForTravel(dispatch: (Action) -> Unit, location: Location) {
    }

    private fun locationUpdated(dispatch: (Action) -> Unit, location: Location) {
        locationAnalyticsService.trackLocation(location)
        // The doAsync block stores the value it receives as the service identifier before tracking
        // the event under the CAE category. doUi does nothing.
        threadRepository.execute(
            param = location,
            doAsync = {
                locationAnalyticsService.identifier = it
                locationAnalyticsService.trackLocationEvent(location, arrayOf(AnalyticsCategory.CAE))
            },
            doUi = { }
        )
        // Called right after execute is started, so it does not wait for the doAsync block.
        getAddressForTravel(dispatch, location)
    }

    companion object {
        const val TAG = "LocationMiddleware"
    }
}
