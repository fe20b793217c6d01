package lf

/** Reports what the user does with offers and their venues. */
interface OffersAnalyticsService {
    /** More venues of the offer were asked for. */
    fun m(offerId: String, offerName: String)
}
