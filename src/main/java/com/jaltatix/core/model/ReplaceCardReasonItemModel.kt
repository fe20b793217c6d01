package com.jaltatix.core.model

import com.jaltatix.api.client.model.CardStatusReason

/**
 * A reason the user can pick to replace the card, with the name shown for it.
 */
data class ReplaceCardReasonItemModel(
    val name: String,
    val cardStatusReason: CardStatusReason
)
