package dosh.cae.spec.generated

/** The CAE events of the offers map, by name with their attributes. */
object OffersSpec {
    /** Where an offer was seen. */
    enum class Source { CATEGORY_MAP }

    /** An offer's marker stayed on the map's visible part. */
    class OfferViewed(brandName: String, offerAmount: Float, offerId: String, offerType: String, source: Source) {
        val name: String = "OfferViewed"
        val attributes: Map<String, Any> = mapOf(
            "brandName" to brandName, "offerAmount" to offerAmount, "offerId" to offerId, "offerType" to offerType, "source" to source.name
        )
    }
}
