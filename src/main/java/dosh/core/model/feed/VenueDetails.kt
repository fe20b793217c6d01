package dosh.core.model.feed

import dosh.core.model.CardType
import dosh.core.model.OfferLocation

/** A venue of an offer as the feed's venues row lists it: its address, phone, opening hours, position, the offer's cash back and the card types it takes. */
data class VenueDetails(
    val displayableAddress: String,
    val phone: OfferLocation.Phone?,
    val hours: List<Hours>,
    val offer: OfferNearbyDetails,
    val lat: Double?,
    val lon: Double?,
    val supportedCardTypes: List<CardType>?
) {
    /** The hours of one day of the week ([calendarDayOfWeek] as java.util.Calendar counts it). */
    data class Hours(val calendarDayOfWeek: Int, val displayDay: String, val displayHours: String)
}
