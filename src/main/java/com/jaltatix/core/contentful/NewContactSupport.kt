package com.jaltatix.core.contentful

/**
 * One way to reach support; supportLine names the line (see SupportLine) and isSelected marks the
 * option the user picked.
 */
data class NewContactSupport(
    val title: String = "",
    val subTitle: String = "",
    val supportLine: String = "",
    val isSelected: Boolean = false
)
