package com.jaltatix.core.contentful

/**
 * The bottom sheet that asks the user to activate a card; button is null when the entry has none.
 */
data class UPCCardActivationBottomSheet(
    val title: String,
    val body: String,
    val button: UPCCardActivationBottomSheetButton?
)
