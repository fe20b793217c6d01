package com.solsaren.poweredby.ui.brand.interstitials.states

import com.solsaren.poweredby.ui.brand.interstitials.InterstitialContext
import dosh.core.deeplink.DeepLinkAction

/**
 * One step of an offer's interstitials. The view model hands each of the screen's events to the
 * step shown ([InterstitialContext.interstitialState]); a step that ignores an event leaves it be.
 */
internal interface InterstitialState {
    fun initialize(context: InterstitialContext) {}
    fun onResume(context: InterstitialContext) {}
    fun onAckButtonClicked(context: InterstitialContext) {}
    fun onOutAnimationFinished(context: InterstitialContext) {}
    fun onScreenDismissed(context: InterstitialContext) {}
}

/** The offer the user picked to shop at, as the store keeps it. */
internal val InterstitialContext.selectedOffer: DeepLinkAction.OfferInterstitials?
    get() = brandTranslator.getOfferInterstitialsAppState(store.state)?.selectedOffer
