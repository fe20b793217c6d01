/*
 * Brand translator for PoweredByAppState: the interstitial sub-state comes from that state, and
 * the endpoint is always EndPoint.Default.
 */
package dosh.core.arch.redux.translator

import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.OffersInterstitialAppState
import dosh.core.redux.appstate.PoweredByAppState
import i7.EndPoint

class PoweredByBrandTranslator(): BrandTranslator {
    override fun getOfferInterstitialsAppState(state: BaseAppState?): OffersInterstitialAppState? {
        // A null state, or a state of any other type, yields null through the safe cast.
        return (state as? PoweredByAppState)?.offersInterstitialAppState
    }

    override fun getEndPoint(state: BaseAppState): EndPoint {
        return EndPoint.Default
    }
}
