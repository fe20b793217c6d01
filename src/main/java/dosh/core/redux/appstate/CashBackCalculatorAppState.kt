package dosh.core.redux.appstate

import dosh.core.SectionContentItem

/**
 * The cash-back calculator of a feed: the offers to choose from and the one chosen, and where the
 * slider stands, moved on the feed or set from the amount entered in the calculator's modal.
 */
data class CashBackCalculatorAppState(
    var title: String? = null,
    var allOffers: List<SectionContentItem.ContentFeedItemCashBackCalculator.Offer> = emptyList(),
    var selectedOffer: SectionContentItem.ContentFeedItemCashBackCalculator.Offer? = null,
    var sliderProgress: Int? = null,
    var sliderProgressFromModal: Int? = null
)
