package dosh.core.redux.appstate

import dosh.core.redux.LocationAppState

/**
 * The SDK store's state. Actions change it in place, on the copy the reducer makes of it.
 */
data class PoweredByAppState(
    var isAuthenticated: Boolean? = null,
    var sessionID: String? = null,
    var locationAppState: LocationAppState = LocationAppState(),
    var accountSummaryAppState: AccountSummaryAppState = AccountSummaryAppState(),
    var favoritesMap: HashMap<String, FavoriteState> = HashMap()
) : BaseAppState
