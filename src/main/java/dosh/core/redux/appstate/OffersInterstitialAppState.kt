package dosh.core.redux.appstate

import dosh.core.model.brand.OfferInterstitialState

data class OffersInterstitialAppState(var offerInterstitialState: OfferInterstitialState? = null)
