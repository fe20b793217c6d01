/*
 * Sealed base type for card activation events, letting handlers match exhaustively.
 */
package com.jaltatix.core.viewmodel.card

sealed class CardActivationEvent
