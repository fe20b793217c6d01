package dosh.core.redux.action

import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.brand.OfferInterstitialState
import dosh.core.model.brand.OfferSelectionSource
import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.PoweredByAppState

sealed class OfferInterstitialActions : DoshAction() {

    /** An offer leading out to its merchant was picked: its interstitials start from the beginning. */
    data class OfferSelected(
        val deepLink: DeepLinkAction.OfferInterstitials,
        val selectionSource: OfferSelectionSource
    ) : OfferInterstitialActions() {
        override fun reduce(state: PoweredByAppState) {
            state.offersInterstitialAppState.offerInterstitialState = null
            state.offersInterstitialAppState.selectedOffer = deepLink
        }
    }

    /** The offer's link was opened: a screen of its interstitials now waits for the user to come back. */
    object NavigatingOutFromInterstitial : OfferInterstitialActions() {
        override fun reduce(state: PoweredByAppState) {
            state.offersInterstitialAppState.offerInterstitialState = OfferInterstitialState.OUT_ENDED
        }
    }
}
