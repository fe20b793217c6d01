/*
 * Holds one card's state as a data class with predicates that read only status, never
 * internalStatus, and derived flags that decide balance fetching and activation prompts.
 */
package com.jaltatix.core.model

import com.jaltatix.api.client.model.Card

data class PrimaryCard(
    val ting: String?, val proxy: String?, val status: Card.CardStatus,
    val internalStatus: Card.CardStatus?, val clabe: String? = "",
    val isVirtual: Boolean? = false, val vcEnabledFromBackend: Boolean? = false,
    val isExpiring: Boolean? = false, val isExpired: Boolean? = false,
    val isPinSet: Boolean = false, val instantIssuanceCard: Boolean = false,
    val expiryMonth: String = "", val expiryYear: String = "",
    val isReissueLimitReached: Boolean = false,
    val isProfileRecentlyUpdated: Boolean = false,
    val last4: String = "", val bin: String = ""
) {
    fun isActive(): Boolean {
        return status == Card.CardStatus.ACTIVE
    }

    fun isLocked(): Boolean {
        return status == Card.CardStatus.FROZEN
    }

    /**
     * Both PRE_ACTIVE and IN_TRANSIT count as preactive, so a card still shipping already
     * qualifies for the activation notification.
     */
    fun isPreactive(): Boolean {
        return status == Card.CardStatus.PRE_ACTIVE ||
                status == Card.CardStatus.IN_TRANSIT
    }

    fun isInactive(): Boolean {
        return status == Card.CardStatus.INACTIVE
    }

    /**
     * Balance is fetched only when ting is non-null; an empty string still passes.
     */
    fun shouldFetchBalance(): Boolean {
        return ting != null
    }

    /**
     * Broader than the notification: an INACTIVE card gets the prompt but not the notification,
     * while FROZEN or ACTIVE cards get neither.
     */
    fun shouldShowCardActivationPrompt(): Boolean {
        return isInactive() || isPreactive()
    }

    fun shouldShowCardActivationNotification(): Boolean {
        return isPreactive()
    }
}
