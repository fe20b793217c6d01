/*
 * Holds the welcome offer request's loading flag and error, and a flag telling its screen to
 * close.
 */
package dosh.core.redux.appstate.offers

data class WelcomeOfferAppState(
    var loading: Boolean = false,
    var error: Throwable? = null,
    var shouldDismiss: Boolean = false
)
