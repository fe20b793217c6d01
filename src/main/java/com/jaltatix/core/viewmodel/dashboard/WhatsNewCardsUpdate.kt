/*
 * Rebuilds whatsNewCards from mobile_cards in order, pairing each kept card with a wrapper and a
 * new MobileCardViewModel.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.MobileCardResponseData

internal class WhatsNewCardsUpdate(
    val data: MobileCardResponseData,
    val model: DashboardViewModel
) : (DashboardState) -> DashboardState {
    /**
     * Cards with a null or blank icon are dropped, so three cards with one blank icon give two
     * pairs.
     */
    override fun invoke(state: DashboardState) = state.copy(
        whatsNewCards = data.mobile_cards
            .mapNotNull { card ->
                card.icon
                    ?.takeIf { it.isNotBlank() }
                    ?.let { icon ->
                        MobileCardWrapper(card, model.picasso.load(icon)) to MobileCardViewModel(
                            model.apiService,
                            model.contentfulClient,
                            model.dispatchers,
                        ).apply { setMobileCard(card) }
                    }
            }
    )
}
