/*
 * Mutable holder for an optional display name and profile image URL.
 */
package dosh.core.redux.appstate

data class AccountSummaryAppState(
    var name: String? = null,
    var profileImageUrl: String? = null
)
