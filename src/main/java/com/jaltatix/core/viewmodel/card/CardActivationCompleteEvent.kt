/*
 * Single event carrying the tour guide's feature items after card activation.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.core.contentful.FeatureItem

sealed class CardActivationCompleteEvent {
    data class OnTourGuideDataLoaded(val features: List<FeatureItem>) : CardActivationCompleteEvent()
}
