package com.solsaren.poweredby.ui.brand.interstitials.states

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.brand.interstitials.Content
import com.solsaren.poweredby.ui.brand.interstitials.InterstitialContext
import com.solsaren.poweredby.ui.brand.interstitials.LogoSource
import com.solsaren.poweredby.ui.brand.interstitials.OfferInterstitialUIModel
import dosh.core.model.Image

/**
 * The offer's link is open at the merchant. When the user comes back, the offer's "in"
 * interstitial tells what follows, until its button closes the screen; without one the screen
 * closes at once.
 */
internal class WaitForAffiliateToReturnInterstitialState : InterstitialState {

    override fun onResume(context: InterstitialContext) {
        val offer = context.selectedOffer
        val back = offer?.offerInterstitials?.`in` ?: return context.closeScreenLiveData.setValue(true)
        context.uiModelLiveData.value = OfferInterstitialUIModel(
            displayBackArrow = false,
            title = back.title.orEmpty(),
            leftLogo = LogoSource.FromImage(Image(offer.logo)),
            rightLogo = null,
            prefix = "",
            content = Content.TermsOfService(back.message.orEmpty()),
            suffix = null,
            buttonText = context.application.getString(R.string.dosh_ok)
        )
    }

    override fun onAckButtonClicked(context: InterstitialContext) {
        context.closeScreenLiveData.value = true
    }
}
