package dosh.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An offer the user can activate (boost): whether it is activated, and the cash back it had
 * before a boost, if it is one.
 */
@Parcelize
data class OfferItemActivationDetails(
    val activationId: String,
    val activated: Boolean,
    val before: CashBackRepresentableDetails?,
    /** Sent when the user activates the offer. */
    val analyticEvent: UrlActionAnalytics? = null
) : Parcelable
