package lf

/** Reports what the user does with offers and their venues. */
interface OffersAnalyticsService {
    /** The offers map was opened. */
    fun trackMapOpened()

    /** A venue's marker at [location] was tapped on the offers map. */
    fun trackMarkerClicked(location: dosh.core.Location, venue: dosh.core.model.OffersMapMarkerData)

    fun trackLoadMoreVenuesTapped(offerId: String, offerName: String)

    /** A store of a brand was seen on a map, with its offer's cash back as analytics report it. */
    fun trackOfferViewed(brandName: String, offerAmount: Float, offerID: String, offerType: String)

    /** The user searched the offers for [term], at a location typed and as it was found. */
    fun trackSearch(term: String, location: String, locationNormalized: String)

    fun trackLocationSearch()
}
