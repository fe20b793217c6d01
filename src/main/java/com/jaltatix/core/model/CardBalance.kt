package com.jaltatix.core.model

/**
 * The available balance of the primary card.
 */
data class CardBalance(val balance: Double)
