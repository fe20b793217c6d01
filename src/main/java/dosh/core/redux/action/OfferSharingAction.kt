package dosh.core.redux.action

import dosh.core.model.SharingState
import dosh.core.model.offers.OfferSharingSource
import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.OfferSharingAppState
import dosh.core.redux.appstate.PoweredByAppState

sealed class OfferSharingAction : DoshAction() {
    /** The user asked to share [source]: its share sheet is pending. */
    data class Initialize(val source: OfferSharingSource) : OfferSharingAction() {
        override fun reduce(state: PoweredByAppState) {
            state.offerSharingAppState = OfferSharingAppState(source, SharingState.PENDING)
        }
    }

    /** The share sheet has opened: the sharing is no longer pending. */
    object Reset : OfferSharingAction() {
        override fun reduce(state: PoweredByAppState) {
            state.offerSharingAppState = state.offerSharingAppState?.copy(state = SharingState.SHARED)
        }
    }
}
