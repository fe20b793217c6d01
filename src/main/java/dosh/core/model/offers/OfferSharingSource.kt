package dosh.core.model.offers

import dosh.core.SectionContentItem

/** What an offer is shared from: the feed's share item ([offerShare] holds its text and link). */
sealed class OfferSharingSource {
    data class Offers(val offerShare: SectionContentItem.ContentFeedItemOfferShare) : OfferSharingSource()
}
