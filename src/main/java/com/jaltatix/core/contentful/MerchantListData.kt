package com.jaltatix.core.contentful

/**
 * A merchant with its images (full https URLs) and where to get help about it.
 */
data class MerchantListData(
    val image: List<String>,
    val faqLink: String,
    val externalLink: String,
    val supportNumber: String
)
