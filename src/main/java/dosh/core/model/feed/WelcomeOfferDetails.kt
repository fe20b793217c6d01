package dosh.core.model.feed

/** A welcome offer the user can pick in the welcome modal. */
data class WelcomeOfferDetails(val id: String, val title: String?, val analytics: List<Analytic>?)
