package com.jaltatix.core.contentful

/**
 * A coloured banner of the help screens.
 */
data class HelpBanner(
    val id: String,
    val title: String,
    val text: String,
    val textColor: String,
    val backgroundColor: String,
    val icon: String
)
