package dosh.core.redux.appstate

/**
 * The city and state of a location, as shown to the user.
 */
data class Address(
    val city: String?,
    val state: String?
)
