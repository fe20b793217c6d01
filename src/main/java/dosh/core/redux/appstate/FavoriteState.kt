package dosh.core.redux.appstate

/**
 * A brand's favourite flag while a change is sent: wasAttemptToFavoriteSuccessful is null until a
 * request ends.
 */
data class FavoriteState(
    val brandName: String,
    var isFavorite: Boolean,
    var isRequestInFlight: Boolean,
    var wasAttemptToFavoriteSuccessful: Boolean? = null
) {
    fun dirtyUpdate(isRequestInFlight: Boolean) {
        this.isRequestInFlight = isRequestInFlight
        wasAttemptToFavoriteSuccessful = null
    }

    /**
     * A failed request puts the flag back to the value the brand had before it.
     */
    fun rollback(isFavorite: Boolean) {
        this.isFavorite = isFavorite
        isRequestInFlight = false
        wasAttemptToFavoriteSuccessful = false
    }
}
