package com.jaltatix.core.contentful

/**
 * The ACH transfer banner; it is meant to show on the dates of holidayList (ISO dates).
 */
data class ACHBannerInfo(
    val text: String,
    val hidden: Boolean,
    val titleImage: String,
    val holidayList: List<String> = emptyList()
)
