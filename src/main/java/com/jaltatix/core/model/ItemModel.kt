package com.jaltatix.core.model

/**
 * A pickable row: title is the code that is matched, description what is shown under it.
 */
data class ItemModel(
    val title: String,
    val description: String,
    var isSelected: Boolean = false
)
