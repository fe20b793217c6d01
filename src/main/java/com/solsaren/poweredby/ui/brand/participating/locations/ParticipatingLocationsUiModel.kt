/*
 * Holds what the participating-locations view shows: the location entries, flags for card icons,
 * the instant icon, the load-more button and signed-in state, and a title and message string
 * resource pair for an empty list.
 */
package com.solsaren.poweredby.ui.brand.participating.locations

import dosh.core.model.CardType
import dosh.core.model.Image

data class ParticipatingLocationsUiModel(
    val locations: List<LocationInfo>,
    val shouldShowSupportedCardTypes: Boolean,
    val shouldShowInstantIcon: Boolean,
    val shouldShowMoreAvailable: Boolean,
    val isAuthenticated: Boolean,
    val emptyStateText: Pair<Int, Int>
) {
    data class LocationInfo(
        val address: String,
        val dialLocation: DialLocationUiModel,
        val hasHours: Boolean,
        val hours: List<LocationHoursUiModel>,
        val offerDisplay: String?,
        val offerName: String?,
        val latitude: Double?,
        val longitude: Double?,
        val supportedCardTypes: List<CardType>?
    ) {
        /**
         * Pairs each card icon with true. If the card types are null, the result is null rather
         * than an empty list.
         */
        fun supportedCardImages(): List<Pair<Image, Boolean>>? {
            return supportedCardTypes?.map { cardType ->
                val image = cardType.icon
                image to true
            }
        }
    }
}
