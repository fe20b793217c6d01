package dosh.core.redux.action

import dosh.core.redux.DoshAction

/** Changes of the user's session, handled by the middleware. */
sealed class SessionAction : DoshAction() {
    /** The CAE events the server asks not to send. */
    data class ExcludedEventsUpdated(val events: List<String>) : SessionAction()

    /** The host app handed a new way to fetch the session token. */
    object SessionTokenFetcherUpdated : SessionAction()

    /** The user signed out. */
    object UserCleared : SessionAction()
}
