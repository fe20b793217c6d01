package com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer.modal

import dosh.core.model.feed.WelcomeOfferDetails
import rh.Expiration

/**
 * selectedPosition is null with no selection, and -1 when the selected offer is absent from
 * offers.
 */
internal data class WelcomeOfferModalUiModel(
    val title: String,
    val description: String,
    val buttonText: String,
    val expiration: Expiration?,
    val offers: List<WelcomeOfferDetails>,
    val selectedPosition: Int?
)
