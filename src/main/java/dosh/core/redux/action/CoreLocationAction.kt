/*
 * Stores the latest device location in locationAppState and replaces whatever location was stored
 * there before.
 */
package dosh.core.redux.action

import dosh.core.Location
import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.PoweredByAppState

sealed class CoreLocationAction : DoshAction() {
    /** The device reported where the user is. */
    data class LocationUpdated(val location: Location) : CoreLocationAction() {
        override fun reduce(state: PoweredByAppState) {
            state.locationAppState.usersLastKnownLocation = location
        }
    }
}
