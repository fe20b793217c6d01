package dosh.core.redux.action

import dosh.core.model.OfferItemActivationDetails
import dosh.core.model.Toast
import dosh.core.model.ToastTheme
import dosh.core.model.ToastType
import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.PoweredByAppState

/** Activating (boosting) an offer; the middleware sends the request. */
sealed class BoostAction : DoshAction() {
    /** The offer counts as activated at once; a failure takes that back. */
    data class Activation(val offerItemActivationDetails: OfferItemActivationDetails) : BoostAction() {
        override fun reduce(state: PoweredByAppState) {
            val activated = state.boostAppState.activatedOffers ?: HashMap()
            activated[offerItemActivationDetails.activationId] = true
            state.boostAppState.activatedOffers = activated
        }
    }

    /** A product offer, activated as a product: it counts as activated at once, as [Activation]'s offer does. */
    data class ProductOfferActivation(val offerItemActivationDetails: OfferItemActivationDetails) : BoostAction() {
        override fun reduce(state: PoweredByAppState) = Activation(offerItemActivationDetails).reduce(state)
    }

    data class ActivationError(
        val offerItemActivationDetails: OfferItemActivationDetails,
        val message: String
    ) : BoostAction() {
        override fun reduce(state: PoweredByAppState) {
            state.boostAppState.activatedOffers?.remove(offerItemActivationDetails.activationId)
            state.errorAppState.toastMessages += errorToast(message)
        }
    }

    data class ProductOfferActivationError(
        val offerItemActivationDetails: OfferItemActivationDetails,
        val message: String
    ) : BoostAction() {
        override fun reduce(state: PoweredByAppState) {
            state.boostAppState.activatedOffers?.remove(offerItemActivationDetails.activationId)
            state.errorAppState.toastMessages += errorToast(message)
        }
    }

    /** The user was shown how boosts work. */
    object BoostEducationShownAction : BoostAction()

    private companion object {
        const val TOAST_DURATION = 3000L

        /** A failed activation is told to the user in a toast. */
        fun errorToast(message: String) = Toast(null, message, TOAST_DURATION, ToastTheme.LIGHT, ToastType.PLAIN)
    }
}
