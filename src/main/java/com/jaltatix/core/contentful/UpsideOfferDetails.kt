package com.jaltatix.core.contentful

/**
 * The details of an Upside offer category; categoryBannerImage is "" when it was not asked for.
 */
data class UpsideOfferDetails(
    val category: String,
    val categoryIcon: String,
    val categoryBannerImage: String,
    val paymentTypes: List<String>,
    val finePrint: String? = null
)
