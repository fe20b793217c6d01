package dosh.core.model.feed

import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.Image
import dosh.core.model.UrlAction

/** A welcome offer the user can pick in the welcome modal. */
data class WelcomeOfferDetails(
    val id: String,
    val title: String?,
    val analytics: List<Analytic>?,
    val image: Image,
    val cashBack: CashBackRepresentableDetails.CashBackFixedDetails?,
    val action: UrlAction?
)
