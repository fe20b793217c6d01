package dosh.core.model.brand

/** Where the user picked an offer that leads out to its merchant. */
enum class OfferSelectionSource { BRAND_DETAILS, RESTRICTIONS }
