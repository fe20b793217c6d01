package com.jaltatix.core.authentication

import com.jaltatix.core.contentful.FeatureItem

/**
 * Feature guided tour pages kept for the tour screen. Empty until a screen stores the pages it
 * loaded, so the tour loads them itself.
 */
object GuideTourData {
    var guidedTourData: List<FeatureItem>? = emptyList()
}
