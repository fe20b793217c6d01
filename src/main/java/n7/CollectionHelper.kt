package n7

import dosh.core.model.OffersMapMarkerData
import dosh.core.model.feed.Venue

/** Turns the venues of a map search into the map's marker data, one a venue, in their order. */
object CollectionHelper {
    fun toClusterItems(venues: List<Venue>): List<OffersMapMarkerData> = venues.map { venue ->
        OffersMapMarkerData(
            venue.brand.id,
            venue.brand.name,
            venue.brand.logo,
            venue.location,
            venue.distance?.display,
            venue.id,
            venue.offer
        )
    }
}
