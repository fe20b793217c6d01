package dosh.core.redux.action

import dosh.core.model.ConfigurationResponse
import dosh.core.model.MarketplaceEnvironment
import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.ConsumerConfigurationAppState
import dosh.core.redux.appstate.PoweredByAppState

/** Changes of the user's session, handled by the middleware. */
sealed class SessionAction : DoshAction() {
    /** The CAE events the server asks not to send. */
    data class ExcludedEventsUpdated(val events: List<String>) : SessionAction()

    /** The host app handed a new way to fetch the session token. */
    object SessionTokenFetcherUpdated : SessionAction()

    /** The backend accepted the host app's token: the user is signed in for the session [sessionId]. */
    data class Authenticated(val sessionId: String, val marketplaceEnvironment: MarketplaceEnvironment?) : SessionAction() {
        override fun reduce(state: PoweredByAppState) {
            state.isAuthenticated = true
            state.sessionID = sessionId
            state.marketplaceEnvironment = marketplaceEnvironment
        }
    }

    /** The backend refused the host app's token, or it could not be had: the user is signed out. */
    data class AuthenticationFailed(val error: Throwable) : SessionAction() {
        override fun reduce(state: PoweredByAppState) {
            state.isAuthenticated = false
            state.sessionID = null
        }
    }

    /** The host app named its rewards program, which titles the SDK's screens. */
    data class RewardsProgramNameUpdated(val rewardsProgramName: String) : SessionAction() {
        override fun reduce(state: PoweredByAppState) {
            state.consumerConfigurationAppState =
                (state.consumerConfigurationAppState ?: ConsumerConfigurationAppState()).copy(rewardsProgramName = rewardsProgramName)
        }
    }

    /** The user's feature flags, experiments and event exclusions arrived. */
    data class UserConfigurationFetched(val configurationResponse: ConfigurationResponse) : SessionAction()

    /** The user's configuration could not be fetched. */
    data class UserConfigurationError(val error: Throwable) : SessionAction()

    /** The state now holds the user's configuration, fetched or cached. */
    object UserConfigurationUpdated : SessionAction()

    /** The user signed out. */
    object UserCleared : SessionAction()
}
