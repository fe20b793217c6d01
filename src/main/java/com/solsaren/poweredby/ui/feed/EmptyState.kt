/*
 * Text and optional action button shown for an empty feed.
 */
package com.solsaren.poweredby.ui.feed

import dosh.core.model.ActionButton

data class EmptyState(
    val title: String?,
    val description: String?,
    val actionButton: ActionButton? = null,
)
