package dosh.core.redux.action

import dosh.core.Location
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.SearchLocation
import org.rekotlin.Action

/** Turns an offers-search deep link into the search of the feed [feedNavigation]. */
class FeedActionSearchDispatcher(private val feedNavigation: DeepLinkAction.FeedNavigation) {

    /**
     * Searches for the link's term around the place it names, or around [userLocation] when it
     * names none.
     */
    fun dispatchFeedAction(action: DeepLinkAction.OffersSearch, dispatch: (Action) -> Unit, userLocation: Location?) {
        val data = action.data
        val lat = data.lat?.toDoubleOrNull()
        val lon = data.lon?.toDoubleOrNull()
        val named = if (lat != null && lon != null) Location(lat, lon) else null
        val normalized = named?.let { SearchLocation(data.locationName.orEmpty(), it) }
        dispatch(FeedAction.Search(data.term.orEmpty(), named ?: userLocation, normalized, feedNavigation))
    }
}
