/*
 * Immutable data for one welcome-offer feed card, read by the view holder's bind.
 */
package com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer

import dosh.core.model.FormattedText
import dosh.core.model.UrlAction
import dosh.core.model.feed.WelcomeOfferDetails
import org.joda.time.DateTime

/**
 * A non-null selectedOffer replaces the offers carousel with a single offer card, and a null
 * expiration hides the countdown.
 */
data class WelcomeOfferUiModel(
    val id: String,
    val expiration: DateTime?,
    val offers: List<WelcomeOfferDetails>,
    val buttonText: String?,
    val buttonAction: UrlAction?,
    val selectedOffer: WelcomeOfferDetails?,
    val subText : FormattedText?
)
