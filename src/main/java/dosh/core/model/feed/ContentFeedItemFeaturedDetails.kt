package dosh.core.model.feed

import dosh.core.model.ActionButton
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.OfferItemActivationDetails
import org.joda.time.DateTime

/** The lower part of a featured item: a callout with a button, or the offer's cash back. */
sealed class ContentFeedItemFeaturedDetails {
    data class Callout(val subtitle: String?, val button: ActionButton) : ContentFeedItemFeaturedDetails()

    /** With [activationDetails] the user activates the offer in place, until [expiration]. */
    data class CashBack(
        val cashBack: CashBackRepresentableDetails,
        val cashBackPreface: String?,
        val activationDetails: OfferItemActivationDetails?,
        val expiration: DateTime?
    ) : ContentFeedItemFeaturedDetails()
}
