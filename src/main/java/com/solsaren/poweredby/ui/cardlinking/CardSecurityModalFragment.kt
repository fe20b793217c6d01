/*
 * An alert modal about card security that records a "shown" event with the link-card analytics
 * service when it is created. Its Builder must receive that service through
 * setCardLinkingAnalyticsService before createDialog runs, because createDialog reads the lateinit
 * field. Otherwise it throws UninitializedPropertyAccessException.
 */
package com.solsaren.poweredby.ui.cardlinking

import android.os.Bundle
import com.solsaren.poweredby.ui.alerts.DoshAlertModalFragment
import lf.LinkCardAnalyticsService
import s7.q_2

class CardSecurityModalFragment(
    private val cardLinkingAnalyticsService: LinkCardAnalyticsService
) : DoshAlertModalFragment() {

    class Builder : DoshAlertModalFragment.Builder() {
        private lateinit var cardLinkingAnalyticsService: LinkCardAnalyticsService

        override fun createDialog(): DoshAlertModalFragment {
            return CardSecurityModalFragment(cardLinkingAnalyticsService)
        }

        /**
         * Navigates to the CardSecurity destination with this builder's alertModalData. If no
         * Voyage instance exists, nothing is shown.
         */
        override fun showWithVoyage() {
            w7.Voyage.getInstance()?.navigate(w7.NavDestination.CardSecurity(alertModalData))
        }

        fun setCardLinkingAnalyticsService(cardLinkingAnalyticsService: LinkCardAnalyticsService): Builder {
            this.cardLinkingAnalyticsService = cardLinkingAnalyticsService

            return this
        }
    }

    override val topLeftLabelString: String
        get() = getString(q_2.B)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        cardLinkingAnalyticsService.trackCardSecurityShown()
    }
}
