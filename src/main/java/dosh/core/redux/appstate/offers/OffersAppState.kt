package dosh.core.redux.appstate.offers

import dosh.core.redux.action.OffersLocationSearchAction

data class OffersAppState(
    var locationSearchAppState: OffersLocationSearchAppState = OffersLocationSearchAppState(),
    /** The offers map last asked for, by a deep link or a feed item. */
    var offersMapRequest: OffersLocationSearchAction.ShowOfferMapAction? = null
)
