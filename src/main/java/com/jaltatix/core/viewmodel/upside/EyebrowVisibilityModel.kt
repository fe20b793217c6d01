package com.jaltatix.core.viewmodel.upside

/**
 * Which eyebrow the locator shows above the map: the rewards tile or "search this area".
 */
data class EyebrowVisibilityModel(
    val showRewardsEyebrowTile: Boolean = false,
    val showSearchThisArea: Boolean = false,
)
