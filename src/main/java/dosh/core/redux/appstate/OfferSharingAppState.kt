package dosh.core.redux.appstate

import dosh.core.model.SharingState
import dosh.core.model.offers.OfferSharingSource

/** The offer being shared ([source]) and where its sharing stands ([state]). */
data class OfferSharingAppState(val source: OfferSharingSource, val state: SharingState)
