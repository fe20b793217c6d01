package com.solsaren.poweredby.ui.widget

import dosh.core.model.OfferItemActivationDetails
import dosh.core.model.UrlAction

/** What the offers widget's rows and states report back to the widget. */
interface OfferWidgetListener {
    fun onOfferActivationStarted(offerItemActivationDetails: OfferItemActivationDetails)

    fun onTryAgainClicked(throwable: Throwable?)

    fun onEmptyStateButtonClick()

    fun onDeepLinkTriggered(urlAction: UrlAction)
}
