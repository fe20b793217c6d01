/*
 * Immutable state for the welcome offer modal; selectedPosition indexes into offers, or is null
 * when nothing is selected.
 */
package com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer.modal

import dosh.core.model.feed.WelcomeOfferDetails
import org.joda.time.DateTime

internal data class WelcomeOfferModalUiModel(
    val title: String,
    val description: String,
    val buttonText: String,
    val expiration: DateTime?,
    val offers: List<WelcomeOfferDetails>,
    val selectedPosition: Int?
)
