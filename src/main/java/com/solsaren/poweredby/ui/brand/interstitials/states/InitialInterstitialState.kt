package com.solsaren.poweredby.ui.brand.interstitials.states

import com.solsaren.poweredby.ui.brand.interstitials.Content
import com.solsaren.poweredby.ui.brand.interstitials.InterstitialContext
import com.solsaren.poweredby.ui.brand.interstitials.InterstitialDestination
import com.solsaren.poweredby.ui.brand.interstitials.LogoSource
import com.solsaren.poweredby.ui.brand.interstitials.OfferInterstitialUIModel
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.Image
import s7.IconResources

/**
 * On the way out to the offer's merchant: its "out" interstitial checks off the offer's rules, from
 * the shopping bag to the brand's logo, then the offer's link opens (at once without an "out"
 * interstitial; on its button when it has one).
 */
internal class InitialInterstitialState : InterstitialState {

    private var offer: DeepLinkAction.OfferInterstitials? = null

    override fun initialize(context: InterstitialContext) {
        val offer = context.selectedOffer ?: return context.closeScreenLiveData.setValue(true)
        this.offer = offer
        val out = offer.offerInterstitials.out ?: return goOut(context, offer)
        context.uiModelLiveData.value = OfferInterstitialUIModel(
            displayBackArrow = true,
            title = out.title.orEmpty(),
            leftLogo = LogoSource.FromResource(IconResources.mobileShoppingBag),
            rightLogo = LogoSource.FromImage(Image(offer.logo)),
            prefix = out.message.orEmpty(),
            content = Content.Rules(out.rules.orEmpty()),
            suffix = out.suffix,
            buttonText = out.button
        )
    }

    override fun onAckButtonClicked(context: InterstitialContext) {
        offer?.let { goOut(context, it) }
    }

    override fun onOutAnimationFinished(context: InterstitialContext) {
        offer?.takeIf { it.offerInterstitials.out?.button == null }?.let { goOut(context, it) }
    }

    private fun goOut(context: InterstitialContext, offer: DeepLinkAction.OfferInterstitials) {
        context.interstitialState = WaitForAffiliateToReturnInterstitialState()
        context.destinationLiveData.value = InterstitialDestination.DeepLink(offer.url)
    }
}
