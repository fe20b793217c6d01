package dosh.core.redux.action

import dosh.core.model.OfferItemActivationDetails
import dosh.core.redux.DoshAction

/** Activating (boosting) an offer; the middleware sends the request. */
sealed class BoostAction : DoshAction() {
    data class Activation(val offerItemActivationDetails: OfferItemActivationDetails) : BoostAction()

    data class ProductOfferActivation(val offerItemActivationDetails: OfferItemActivationDetails) : BoostAction()

    data class ActivationError(
        val offerItemActivationDetails: OfferItemActivationDetails,
        val message: String
    ) : BoostAction()

    data class ProductOfferActivationError(
        val offerItemActivationDetails: OfferItemActivationDetails,
        val message: String
    ) : BoostAction()

    /** The user was shown how boosts work. */
    object BoostEducationShownAction : BoostAction()
}
