package dosh.core.redux.appstate

import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.brand.OfferInterstitialState

/** The offer picked to shop at, whose interstitials show, and how far the user is through them. */
data class OffersInterstitialAppState(
    var offerInterstitialState: OfferInterstitialState? = null,
    var selectedOffer: DeepLinkAction.OfferInterstitials? = null
)
