package com.jaltatix.core.contentful

/**
 * A dashboard quick-service card; the names follow the fields of its content type.
 */
data class QuickService(
    val id: String,
    val titleText: String,
    val backgroundColour: String,
    val icon: String,
    val rank: Double,
    val clickAction: String
)
