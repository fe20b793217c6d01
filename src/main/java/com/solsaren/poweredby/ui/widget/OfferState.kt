/*
 * Holds a possibly null offer list, together with an optional button text and button action.
 */
package com.solsaren.poweredby.ui.widget

import dosh.core.model.AccessibilityText
import dosh.core.model.OffersWidgetItem
import dosh.core.model.UrlAction

data class OfferState(
    val offerItems: List<OffersWidgetItem>?,
    val offersButtonText: AccessibilityText?,
    val offersButtonAction: UrlAction?
)
