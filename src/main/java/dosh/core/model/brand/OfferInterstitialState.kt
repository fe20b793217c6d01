package dosh.core.model.brand

/** Where the user is in leaving for an affiliate's site and coming back. */
enum class OfferInterstitialState { OUT_STARTED, OUT_ENDED }
