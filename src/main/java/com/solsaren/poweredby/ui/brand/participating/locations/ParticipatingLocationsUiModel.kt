package com.solsaren.poweredby.ui.brand.participating.locations

import dosh.core.model.CardType
import dosh.core.model.Image

internal data class ParticipatingLocationsUiModel(
    val locationsInfo: List<LocationInfo>,
    val showSupportedCards: Boolean,
    val instantOffersIconFeatureAllowed: Boolean,
    val loadMoreButtonEnabled: Boolean,
    val isAuthenticated: Boolean,
    val emptyStatusMessage: Pair<Int, Int>
) {
    data class LocationInfo(
        val address: String,
        val dialLocation: DialLocationUiModel,
        val showHoursOfOperation: Boolean,
        val hours: List<LocationHoursUiModel>,
        val cashBack: String?,
        val cashBackLabel: String?,
        val lat: Double?,
        val lon: Double?,
        val supportedCards: List<CardType>?
    ) {
        /**
         * Returns null, not an empty list, when supportedCards is null. Every card icon is paired
         * with true.
         */
        fun supportedCardImages(): List<Pair<Image, Boolean>>? {
            return supportedCards?.map { cardType ->
                val image = cardType.icon
                image to true
            }
        }
    }
}
