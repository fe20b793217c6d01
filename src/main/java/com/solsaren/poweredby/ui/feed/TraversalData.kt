/*
 * Position context for walking feed sections: index, following section, and display flags.
 */
package com.solsaren.poweredby.ui.feed

import dosh.core.model.Section

data class TraversalData(
    val index: Int,
    val nextSection: Section? = null,
    val hasInlineHeaders: Boolean = false,
    val isOnMainFeed: Boolean = true
)
