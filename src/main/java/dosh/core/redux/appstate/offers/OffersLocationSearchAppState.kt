package dosh.core.redux.appstate.offers

import dosh.core.model.SearchLocation
import dosh.core.model.feed.Venue

/** The offers map: its title, the places searched for and the venues found. */
data class OffersLocationSearchAppState(
    var mapTitle: String? = null,
    var loading: Boolean = false,
    var error: Throwable? = null,
    var locations: List<SearchLocation>? = null,
    var venues: List<Venue>? = null
)
