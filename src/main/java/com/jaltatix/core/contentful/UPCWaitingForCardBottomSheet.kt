package com.jaltatix.core.contentful

/**
 * The bottom sheet shown while the card is on its way.
 */
data class UPCWaitingForCardBottomSheet(
    val titleText: String,
    val contextText: String
)
