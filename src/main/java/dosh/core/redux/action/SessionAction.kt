package dosh.core.redux.action

import dosh.core.model.ConfigurationResponse
import dosh.core.redux.DoshAction

/** Changes of the user's session, handled by the middleware. */
sealed class SessionAction : DoshAction() {
    /** The CAE events the server asks not to send. */
    data class ExcludedEventsUpdated(val events: List<String>) : SessionAction()

    /** The host app handed a new way to fetch the session token. */
    object SessionTokenFetcherUpdated : SessionAction()

    /** The user's feature flags, experiments and event exclusions arrived. */
    data class UserConfigurationFetched(val configurationResponse: ConfigurationResponse) : SessionAction()

    /** The user's configuration could not be fetched. */
    data class UserConfigurationError(val error: Throwable) : SessionAction()

    /** The state now holds the user's configuration, fetched or cached. */
    object UserConfigurationUpdated : SessionAction()

    /** The user signed out. */
    object UserCleared : SessionAction()
}
