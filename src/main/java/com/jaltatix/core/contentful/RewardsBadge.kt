package com.jaltatix.core.contentful

/**
 * A rewards badge; text is plain or taken from a rich-text field.
 */
data class RewardsBadge(
    val id: String,
    val text: CharSequence,
    val hidden: Boolean,
    val badgeAttributes: BadgeAttributes
)
