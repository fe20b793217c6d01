/*
 * Everything the interstitial screen renders: a back-arrow flag, a title, a left logo and an
 * optional right logo, a prefix, body content, and optional suffix and button text.
 */
package com.solsaren.poweredby.ui.brand.interstitials

internal data class OfferInterstitialUIModel(
    val displayBackArrow: Boolean,
    val title: String,
    val leftLogo: LogoSource,
    val rightLogo: LogoSource?,
    val prefix: String,
    val content: Content,
    val suffix: String?,
    val buttonText: String?
)
