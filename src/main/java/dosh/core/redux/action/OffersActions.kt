/*
 * Request, success and failure actions for the venues of the offers map, all reducing into the
 * same locationSearchAppState that the location search actions use. MapVenues sets loading and
 * clears the error, then MapVenuesResponse or MapVenuesError clears loading and stores its venues
 * or its throwable.
 */
package dosh.core.redux.action

import dosh.core.Location
import dosh.core.model.feed.Venue
import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.PoweredByAppState

/** Loading the venues of the offers map. */
sealed class OffersActions : DoshAction() {

    /** Venues matching [search] and [categories] around [location] (the user's, when null). */
    data class MapVenues(val search: String?, val categories: List<String>?, val location: Location?) : OffersActions() {
        override fun reduce(state: PoweredByAppState) {
            state.offersAppState.locationSearchAppState.apply {
                loading = true
                error = null
            }
        }
    }

    /**
     * A null venues list is stored as null; the error field is left as MapVenues cleared it.
     */
    data class MapVenuesResponse(val venues: List<Venue>?) : OffersActions() {
        override fun reduce(state: PoweredByAppState) {
            state.offersAppState.locationSearchAppState.apply {
                loading = false
                this.venues = this@MapVenuesResponse.venues
            }
        }
    }

    data class MapVenuesError(val error: Throwable) : OffersActions() {
        override fun reduce(state: PoweredByAppState) {
            state.offersAppState.locationSearchAppState.apply {
                loading = false
                this.error = this@MapVenuesError.error
            }
        }
    }

    /**
     * Declares no reduce of its own.
     */
    object MapExited : OffersActions()
}
