/*
 * Reads the offer interstitial sub-state from a state that may be null, and the endpoint from a
 * non-null one.
 */
package dosh.core.arch.redux.translator

import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.OffersInterstitialAppState
import i7.EndPoint

interface BrandTranslator {
    fun getOfferInterstitialsAppState(state: BaseAppState?): OffersInterstitialAppState?
    fun getEndPoint(state : BaseAppState): EndPoint
}
