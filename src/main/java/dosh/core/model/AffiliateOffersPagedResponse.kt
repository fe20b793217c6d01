/*
 * Pairs one page of online offer summaries with the pagination data for that page.
 */
package dosh.core.model

data class AffiliateOffersPagedResponse (
    val offers: List<OnlineOfferSummary>,
    val pagination: Pagination
)
