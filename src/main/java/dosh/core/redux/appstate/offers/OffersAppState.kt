package dosh.core.redux.appstate.offers

data class OffersAppState(
    var locationSearchAppState: OffersLocationSearchAppState = OffersLocationSearchAppState()
)
