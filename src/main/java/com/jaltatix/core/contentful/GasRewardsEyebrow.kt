package com.jaltatix.core.contentful

/**
 * The informational eyebrow above the gas rewards map.
 */
data class GasRewardsEyebrow(
    val title: String,
    val titleAttributes: Attributes,
    val description: String,
    val descriptionAttributes: Attributes,
    val descriptionClick: DescriptionClick,
    val icon: String,
    val collapsed: Boolean,
    val hidden: Boolean,
    val modalTitle: String = ""
)
